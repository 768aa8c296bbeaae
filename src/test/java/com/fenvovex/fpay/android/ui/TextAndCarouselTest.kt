/*
 * Robolectric checks of the email input filter, the clickable-text helper, PagerSnapDecorator's
 * item offsets and ScaleLayoutManager's scaling. Both carousel tests use one builder of
 * fixed-width items and one 1000×100 layout pass, and that pass must run before any child or its
 * position can be read.
 */
package com.fenvovex.fpay.android.ui

import android.graphics.Rect
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvovex.fpay.android.ui.edittext.REGEX_EMAIL
import com.fenvovex.fpay.android.ui.edittext.inputFilter
import com.fenvovex.fpay.android.ui.recyclerview.PagerSnapDecorator
import com.fenvovex.fpay.android.ui.recyclerview.ScaleLayoutManager
import com.fenvovex.fpay.android.ui.textviews.setOnCustomClickable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextAndCarouselTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun emailFilterDropsAccentsAndSpaces() {
        val text = TextView(context)
        text.inputFilter(REGEX_EMAIL)
        text.text = "ána pérez+1@correo.cl"
        assertEquals("naprez+1@correo.cl", text.text.toString())
    }

    @Test
    fun customClickableTextCallsTheListener() {
        val text = TextView(context).apply { this.text = "Términos" }
        var clicked = false
        text.setOnCustomClickable { clicked = true }
        // The helper must leave exactly one ClickableSpan, because single() throws otherwise, and
        // it must set a LinkMovementMethod so that taps reach the span.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertTrue(text.movementMethod is LinkMovementMethod)
        spans.single().onClick(text)
        assertTrue(clicked)
    }

    /**
     * Each item is a bare View, itemWidth wide and 100 high, and binding does nothing because only
     * the sizes matter.
     */
    private fun carousel(itemWidth: Int, count: Int) = RecyclerView(context).apply {
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(itemWidth, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
    }

    private fun RecyclerView.layOut() {
        // Exact specs force a 1000×100 viewport, so the layout manager creates its children now
        // rather than waiting for a real layout.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 100)
    }

    @Test
    fun snapDecoratorGivesEdgeOffsetsToTheEndsAndInnerOffsetsBetween() {
        val recycler = carousel(300, 3)
        recycler.layoutManager = ScaleLayoutManager(context)
        recycler.layOut()
        val decorator = PagerSnapDecorator(1000, 300)
        val offsets = (0 until 3).map { position ->
            Rect().also { decorator.getItemOffsets(it, recycler.getChildAt(position), recycler, RecyclerView.State()) }
        }
        // With a 1000 viewport and 300-wide items, the outer edges get 350, half of 1000 minus
        // 300, and each side of every inner item gets 339.
        assertEquals(listOf(Rect(350, 0, 339, 0), Rect(339, 0, 339, 0), Rect(339, 0, 350, 0)), offsets)
    }

    @Test
    fun scaleLayoutManagerShrinksChildrenAwayFromTheCentre() {
        val recycler = carousel(400, 6)
        recycler.layoutManager = ScaleLayoutManager(context)
        recycler.layOut()
        // After a 300 scroll, each child's distance from the centre at 500 is paired with its
        // scaleX and sorted nearest first. The nearest child must be larger than the farthest, and
        // the farthest must be below full size.
        recycler.scrollBy(300, 0)
        val scales = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .associate { Math.abs(500f - (it.left + it.right) / 2f) to it.scaleX }.toSortedMap()
        assertTrue(scales.values.first() > scales.values.last())
        assertTrue(scales.values.last() < 1f)
    }
}
