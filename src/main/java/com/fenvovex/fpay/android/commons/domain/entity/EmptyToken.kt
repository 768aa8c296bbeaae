/*
 * A single shared IToken whose isValid always returns false.
 */
package com.fenvovex.fpay.android.commons.domain.entity

object EmptyToken : IToken {
    override fun isValid(): Boolean = false
}
