/*
 * Bundles one tutorial target: its activity and view, its tap target, an optional click action and
 * a position.
 */
package com.fenvovex.fpay.android.ui.tutorials

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.getkeepsafe.taptargetview.TapTarget

data class Tutorial(
    val activity: FragmentActivity,
    val view: View,
    val tutorialView: TapTarget,
    val onTargetClick: ((View) -> Unit)?,
    val position: Int?
)
