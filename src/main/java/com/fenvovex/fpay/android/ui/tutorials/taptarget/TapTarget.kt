/*
 * Wraps a TapTargetView target so callers configure it through chained calls. Each call writes
 * through to the wrapped target and returns this wrapper.
 */
package com.fenvovex.fpay.android.ui.tutorials.taptarget

import android.view.View

/**
 * A tutorial step on a view: the options of the TapTargetView library's target that it wraps,
 * plus an [id] readable as a property, by which [TapTargetSequence.sortedById] orders the steps.
 */
class TapTarget private constructor(val target: com.getkeepsafe.taptargetview.TapTarget) {

    /**
     * Read live from the wrapped target, so it reflects the last id(Int) call.
     */
    val id: Int
        get() = target.id()

    fun id(id: Int): TapTarget = apply { target.id(id) }

    fun tintTarget(tint: Boolean): TapTarget = apply { target.tintTarget(tint) }

    fun cancelable(cancelable: Boolean): TapTarget = apply { target.cancelable(cancelable) }

    fun dimColorInt(color: Int): TapTarget = apply { target.dimColorInt(color) }

    fun textColorInt(color: Int): TapTarget = apply { target.textColorInt(color) }

    /** Radius in dp. */
    fun targetRadius(radius: Int): TapTarget = apply { target.targetRadius(radius) }

    fun targetCircleColorInt(color: Int): TapTarget = apply { target.targetCircleColorInt(color) }

    fun outerCircleColorInt(color: Int): TapTarget = apply { target.outerCircleColorInt(color) }

    companion object {
        /**
         * The only way to build one, since the constructor is private. The description may be
         * null.
         */
        fun forView(view: View, title: CharSequence, description: CharSequence?): TapTarget =
            TapTarget(com.getkeepsafe.taptargetview.TapTarget.forView(view, title, description))
    }
}
