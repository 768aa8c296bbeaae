/*
 * Scroll phases passed to PagerStateListener.onScrollStateChanged.
 */
package com.fenvovex.fpay.android.ui.recyclerview

sealed class PageScrollState {
    class Idle : PageScrollState()
    class Dragging : PageScrollState()
    class Settling : PageScrollState()
}
