/*
 * Collects tutorial steps into one tap-target sequence tied to a single activity and plays them on
 * request. addTutorial builds or reuses the sequence, stores each step's click action under its
 * target id, counts queued targets and records the title and description as seen.
 * showTutorialsForActivity sorts and starts the sequence. The showing flag blocks new steps and
 * second starts until the sequence listener reports cancel or finish, which also resets the count.
 */
package com.fenvovex.fpay.android.ui.tutorials

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvovex.fpay.android.ui.R
import com.fenvovex.fpay.android.ui.tutorials.taptarget.TapTarget
import com.fenvovex.fpay.android.ui.tutorials.taptarget.TapTargetSequence

object TutorialManager {
    /**
     * contains treats two tutorials as equal when activity and view match, whatever their target,
     * action or position.
     */
    var tutorials: MutableList<Tutorial> = object: ArrayList<Tutorial>(){
        override fun contains(element: Tutorial): Boolean {
            var check = false
            for (i in this) {
                if(element.activity == i.activity && element.view == i.view){
                    check = true
                }
            }
            return check
        }
    }
    /**
     * Keyed by target id, which is the position, so with the default position 0 a later step
     * replaces the earlier step's action.
     */
    private val targetClickActions = HashMap<Int, (View?) -> Unit>()
    /**
     * contains matches on title and description only; addTutorial's "in steps" check relies on
     * this.
     */
    var steps: MutableList<Step> = object: ArrayList<Step>(){
        override fun contains(element: Step): Boolean {
            var check = false
            for (i in this) {
                if(element.title == i.title && element.description == i.description){
                    check = true
                }
            }
            return check
        }
    }

    private lateinit var sequence : TapTargetSequence
    lateinit var tapTarget:TapTarget
    /**
     * Number of targets queued on the current sequence; isEmpty reads it.
     */
    private var count: Int = 0
    private var showing: Boolean = false
    val isShowingTutorial: Boolean
        get() = showing

    var listener: TapTargetSequence.Listener? = null

    private fun startSequenceAt(activity: FragmentActivity, index: Int): Boolean {
        if (!this::sequence.isInitialized) {
            return showing
        }
        // Starts only when nothing is showing and at least one target is queued; the activity
        // argument is not read.
        if (!showing && !isEmpty()) {
            sequence.startWith(index)
            showing = true
        }
        return showing
    }

    fun addTutorial(activity: FragmentActivity, view: View, title: String, description: String, targetRadius: Int?, position: Int = 0, onTargetClick: (View?) -> Unit) {
        // Steps cannot join a sequence that is already running.
        if (showing || Step(title, description) in steps) {
            return
        }

        // Built with the activity passed; a call from another activity, or from a recreated one,
        // builds a new sequence and drops the targets queued for the old one.
        if(!this::sequence.isInitialized || sequence.activity != activity) {
            sequence = TapTargetSequence(activity)
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceStep(tapTarget: TapTarget?, targetClicked: Boolean) {
                        // The stored action gets null rather than the target view, and runs on
                        // every step whether or not the target was clicked.
                        targetClickActions[tapTarget?.id]?.invoke(null)
                        listener?.onSequenceStep(tapTarget, targetClicked)
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {
                        showing = false
                        listener?.onSequenceCanceled(lastTarget)
                        count = 0
                    }

                    override fun onSequenceFinish() {
                        showing = false
                        listener?.onSequenceFinish()
                        count = 0
                    }
                })

            // steps is not cleared here, so titles queued for the old activity still count as
            // seen.
            count = 0
        }
        val target = TapTarget.forView(
            view,
            title,
            description
        )
            .tintTarget(false)
            .cancelable(true)
            .dimColorInt(activity.resources.getColor(R.color.extra_white, null))
            .textColorInt(activity.resources.getColor(R.color.extra_white, null))
            .targetRadius(targetRadius ?: 44)
            .targetCircleColorInt(activity.resources.getColor(R.color.extra_white, null)).outerCircleColorInt(activity.resources.getColor(R.color.logo_main_light_blue, null))
        // The position becomes the target id, which is both the key into targetClickActions and
        // what sortedById is called on before start.
        target.id(position)
        targetClickActions[target.id] = onTargetClick

        sequence.target(target)
        count++
        steps.add(Step(title, description))
    }

    /**
     * Returns the showing flag afterwards, so false once a running sequence has been cancelled.
     */
    fun cancelTutorials(): Boolean {
        if (!this::sequence.isInitialized) {
            return showing
        }
        if (showing) {
            sequence.cancel()
            showing = false
        }
        return showing
    }

    /**
     * The activity argument is not read; whatever sequence was last built is started. Returns true
     * both when it starts and when a sequence is already showing.
     */
    fun showTutorialsForActivity(activity: FragmentActivity): Boolean {
        if (!this::sequence.isInitialized) {
            return showing
        }
        return if (!showing && !isEmpty()) {
            sequence.sortedById()
            sequence.start()
            showing = true
            showing
        } else {
            showing
        }
    }

    fun isEmpty(): Boolean {
        return count <= 0
    }
}
