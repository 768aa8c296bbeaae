/*
 * Callback that receives the new IToken when an implementation reports a change.
 */
package com.fenvovex.fpay.android.commons.domain.entity

interface TokenListener {
    fun onTokenChanged(token: IToken)
}
