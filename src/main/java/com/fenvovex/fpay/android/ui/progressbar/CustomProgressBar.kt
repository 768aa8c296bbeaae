/*
 * A full-layout progress overlay inflated from its own layout. show and hide toggle this view
 * between VISIBLE and GONE, and GONE also frees its layout space.
 */
package com.fenvovex.fpay.android.ui.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvovex.fpay.android.ui.R

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar_layout, this)
    }

    /**
     * Returns the view itself, so hide and show act on this FrameLayout.
     */
    fun getProgressBar(): CustomProgressBar {
        return this
    }

    fun hide() {
        getProgressBar().visibility = GONE
    }

    fun show() {
        getProgressBar().visibility = VISIBLE
    }
}
