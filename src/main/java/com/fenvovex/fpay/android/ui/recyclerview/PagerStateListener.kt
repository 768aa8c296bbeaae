/*
 * Pager callbacks, all with empty defaults, so implementers override only what they need.
 */
package com.fenvovex.fpay.android.ui.recyclerview

interface PagerStateListener {
    fun onPageSelected(index: Int) {}

    fun onScrollStateChanged(state: PageScrollState) {}

    fun onPageScroll(pagesState: List<VisiblePageState>) {}
}
