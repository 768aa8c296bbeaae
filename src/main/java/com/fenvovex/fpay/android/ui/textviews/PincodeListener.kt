/*
 * Callback that receives an entered pincode, which may be null.
 */
package com.fenvovex.fpay.android.ui.textviews

interface PincodeListener {
    fun onPincodeEntered(pincodeText: String?)
}
