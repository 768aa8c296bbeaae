/*
 * Token contract: callers can only ask whether a token is valid.
 */
package com.fenvovex.fpay.android.commons.domain.entity

interface IToken {
    fun isValid() : Boolean
}
