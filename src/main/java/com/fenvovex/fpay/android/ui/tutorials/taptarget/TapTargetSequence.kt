/*
 * currentTarget and currentView track the one target on screen. end() clears both and returns the
 * view so a caller can dismiss it. The queue and both fields change before the listener is called,
 * except on a click, where the listener is told before the next target replaces them.
 */
package com.fenvovex.fpay.android.ui.tutorials.taptarget

import android.app.Activity
import com.getkeepsafe.taptargetview.TapTargetView

/**
 * Shows queued [TapTarget]s one after another in [activity] through the TapTargetView library.
 * A step ends with a click on its target, which shows the next; cancelling one ends the sequence.
 * Shown and cancelled targets leave the queue.
 */
class TapTargetSequence(val activity: Activity) {

    interface Listener {
        fun onSequenceFinish()
        fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean)
        fun onSequenceCanceled(lastTarget: TapTarget?)
    }

    private val targets = ArrayList<TapTarget>()
    private var listener: Listener? = null
    private var currentTarget: TapTarget? = null
    private var currentView: TapTargetView? = null

    fun listener(listener: Listener): TapTargetSequence = apply { this.listener = listener }

    fun target(target: TapTarget): TapTargetSequence = apply { targets.add(target) }

    /** Orders the queued targets by id, lowest first. */
    fun sortedById(): TapTargetSequence = apply { targets.sortBy { it.id } }

    fun start() {
        showNext()
    }

    /** Starts at the queued target with that index; the ones before it are dropped. */
    fun startWith(index: Int) {
        // Clamps the index to the queue size. With 3 queued, startWith(1) shows the second target,
        // startWith(5) drops all three and finishes at once, and a negative index drops none.
        targets.subList(0, index.coerceIn(0, targets.size)).clear()
        showNext()
    }

    /** Dismisses the showing target, empties the queue and tells the listener. */
    fun cancel() {
        // Does nothing while no target is showing, that is before start or after the end.
        val target = currentTarget ?: return
        targets.clear()
        end()?.dismiss(false)
        listener?.onSequenceCanceled(target)
    }

    /**
     * Returns the view before clearing the fields, so cancel can dismiss what was showing.
     */
    private fun end(): TapTargetView? {
        val view = currentView
        currentTarget = null
        currentView = null
        return view
    }

    private fun showNext() {
        // start() on an empty queue also lands here and finishes without showing anything.
        if (targets.isEmpty()) {
            end()
            listener?.onSequenceFinish()
            return
        }
        val target = targets.removeAt(0)
        currentTarget = target
        currentView = TapTargetView.showFor(activity, target.target, object : TapTargetView.Listener() {
            override fun onTargetClick(view: TapTargetView) {
                super.onTargetClick(view)
                // The listener hears of the step before the next target is shown.
                listener?.onSequenceStep(target, true)
                showNext()
            }

            override fun onTargetCancel(view: TapTargetView) {
                super.onTargetCancel(view)
                targets.clear()
                end()
                listener?.onSequenceCanceled(target)
            }
        })
    }
}
