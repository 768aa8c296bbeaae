/*
 * Adds horizontal insets that centre each item in the RecyclerView's width while letting the
 * neighbouring items peek in.
 */
package com.fenvovex.fpay.android.ui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PagerSnapDecorator(
    totalWidth: Int,
    itemWidth: Int,
    itemPeekingPercent: Float = 0.035f
) : RecyclerView.ItemDecoration() {

    constructor(
        context: Context,
        itemWidth: Int,
        itemPeekingPercent: Float = 0.035f
    ) : this(
        context.resources.displayMetrics.widthPixels,
        itemWidth,
        itemPeekingPercent
    )

    /**
     * Example with totalWidth 1080 and itemWidth 800: edgeOffset is 140. The peek is 28.5
     * truncated to 28, so innerOffset is 112.
     */
    private val edgeOffset = (totalWidth - itemWidth) / 2
    private val innerOffset = edgeOffset - (itemWidth.times(itemPeekingPercent) + 0.5f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = recyclerView.getChildAdapterPosition(view)

        val isFirstItem = isFirstItem(position)
        val isLastItem = isLastItem(position, recyclerView)

        // Only the outer side of the first and last items uses the full edgeOffset, so those items
        // can still scroll to the centre. Inner sides use the smaller innerOffset.
        outRect.set(
            if (isFirstItem) edgeOffset else innerOffset,
            0,
            if (isLastItem) edgeOffset else innerOffset,
            0
        )
    }

    private fun isFirstItem(position: Int) = position == 0

    private fun isLastItem(position: Int, recyclerView: RecyclerView): Boolean {
        // With no adapter, the count falls back to 1, so only position 0 is treated as last.
        val itemCount = recyclerView.adapter?.itemCount ?: 1
        return position == itemCount - 1
    }
}
