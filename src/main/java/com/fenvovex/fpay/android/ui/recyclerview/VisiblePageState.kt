package com.fenvovex.fpay.android.ui.recyclerview

import android.view.View

/**
 * State of a page that is visible while the pager scrolls: its adapter index, its view, and how far
 * it is from the settled position (0 when settled).
 */
data class VisiblePageState(
    val index: Int,
    val view: View,
    val distanceToSettled: Float
)
