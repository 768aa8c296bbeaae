/*
 * Callbacks for a biometrics-setting change, which delivers the full ApplicationData, and for
 * logout.
 */
package com.fenvovex.fpay.android.commons.domain.entity

interface ApplicationListener {
    fun onBiometricsChanged(applicationData: ApplicationData)
    fun onUserLoggedOut()
}
