/*
 * Declares one callback, onFragmentChanged, that receives an integer type.
 */
package com.fenvovex.fpay.android.commons.presentation

interface FragmentChangedListener {
     fun onFragmentChanged(type: Int)
}
