/*
 * Declares two no-argument methods, showLoading and hideLoading, for implementers.
 */
package com.fenvovex.fpay.android.commons.presentation

interface BaseActivity {
    fun showLoading()
    fun hideLoading()
}
