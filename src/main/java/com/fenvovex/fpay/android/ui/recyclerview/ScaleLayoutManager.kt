/*
 * A LinearLayoutManager that shrinks each child as it moves away from the horizontal centre,
 * recomputing the scale after every horizontal scroll.
 */
package com.fenvovex.fpay.android.ui.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class ScaleLayoutManager(
    context: Context?,
    private val shrinkAmount: Float = 0.15f,
    private val shrinkDistance: Float = 0.9f,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // In vertical orientation, nothing scrolls horizontally and 0 is reported as consumed.
        if (orientation == HORIZONTAL) {
            val scrolled: Int = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint: Float = width / 2f
            val d0: Float = 0.0f

            val d1: Float = shrinkDistance * midpoint
            val s0: Float = 1.0f

            val s1: Float = 1.0f - shrinkAmount
            // Children shrink linearly with their distance from the center, up to d1
            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                if (child != null) {
                    val childMidpoint: Float = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                    val d: Float = min(d1, abs(midpoint - childMidpoint))
                    // Example with width 1000: midpoint is 500, d1 is 450 and s1 is 0.85. A child
                    // 225 px from the centre gets a scale of 0.925. Any child 450 px or more away
                    // is clamped to 0.85.
                    val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
            return scrolled
        } else return 0
    }
}
