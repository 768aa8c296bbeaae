package com.fenvovex.fpay.android.ui.tutorials

/**
 * A tutorial step, known by its title and description.
 */
data class Step(val title: String, val description: String)
