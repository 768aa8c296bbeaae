/*
 * Checks the TutorialManager singleton end to end. Steps added out of order show by position, and
 * a tap on the highlighted view runs only that step's callback. Cancelling ends the run, and a
 * later activity can start its own run. Tap targets are found by scanning the window's decor view
 * after idling the looper, and touches are fed straight to the overlay.
 */
package com.fenvovex.fpay.android.ui.tutorials

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.getkeepsafe.taptargetview.TapTargetView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialManagerTest {

    /** TutorialManager is an object: its steps and its sequence (bound to an activity) go with the test. */
    @After
    fun reset() {
        TutorialManager.steps.clear()
        // sequence is reached by reflection with access forced. Setting it to null drops the
        // activity-bound sequence, so the next test starts fresh.
        TutorialManager::class.java.getDeclaredField("sequence").apply { isAccessible = true }.set(TutorialManager, null)
    }

    /** The tap-target overlay on show once its animations are done. */
    private fun FragmentActivity.shownTarget(): TapTargetView? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val decor = window.decorView as ViewGroup
        // The last visible overlay among the decor's children is the step now on show.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().lastOrNull { it.isVisible }
    }

    /** Taps the middle of [view] on the overlay. */
    private fun tap(target: TapTargetView, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // The overlay gets a down event at the view's centre, in window coordinates, before the
        // click, because performClick carries no position.
        target.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        target.performClick()
    }

    @Test
    fun stepsShowInPositionOrderAndEndOnClickOrCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = View(activity)
        val second = View(activity)
        activity.setContentView(LinearLayout(activity).apply {
            addView(first, 200, 200)
            addView(second, 200, 200)
        })
        val clicked = ArrayList<String>()
        // Position 2 is added before position 1, so a correct first target shows that steps are
        // ordered by position, not by insertion.
        TutorialManager.addTutorial(activity, second, "Segundo", "Paso 2", null, 2) { clicked.add("second") }
        TutorialManager.addTutorial(activity, first, "Primero", "Paso 1", null, 1) { clicked.add("first") }

        assertTrue(TutorialManager.showTutorialsForActivity(activity))
        assertTrue(TutorialManager.isShowingTutorial)
        tap(activity.shownTarget()!!, first)
        // Only the first step's callback ran, and the overlay stays up for the next step.
        assertEquals(listOf("first"), clicked)
        assertTrue(TutorialManager.isShowingTutorial)
        assertTrue(activity.shownTarget() != null)

        // cancelTutorials returns false here and ends the run.
        assertFalse(TutorialManager.cancelTutorials())
        assertFalse(TutorialManager.isShowingTutorial)
        TutorialManager.addTutorial(activity, first, "Primero", "Paso 1", null, 1) { clicked.add("again") }
        // After a cancel, a newly added step for the same activity does not start a run.
        assertFalse(TutorialManager.showTutorialsForActivity(activity))

        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val third = View(other).also { other.setContentView(LinearLayout(other).apply { addView(it, 200, 200) }) }
        TutorialManager.addTutorial(other, third, "Tercero", "Paso 3", null, 3) { }
        // A different activity still gets its tutorial shown after the cancel.
        assertTrue(TutorialManager.showTutorialsForActivity(other))
        assertTrue(other.shownTarget() != null)
    }
}
