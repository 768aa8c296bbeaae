package com.fenvovex.fpay.android.commons.presentation

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments.
 */
open class BaseFragment : Fragment()
