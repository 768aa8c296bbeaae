/*
 * Pairs a language code with a description that defaults to empty.
 */
package com.fenvovex.fpay.android.commons.domain.entity

data class Language(var code: String, var description: String = "")
