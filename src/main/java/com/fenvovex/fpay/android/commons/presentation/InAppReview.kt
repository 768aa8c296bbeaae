/*
 * Declares one method, launchInAppReview, that takes a string named flow.
 */
package com.fenvovex.fpay.android.commons.presentation

interface InAppReview {
    fun launchInAppReview(flow: String)
}
