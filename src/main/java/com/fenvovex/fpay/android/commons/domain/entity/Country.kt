/*
 * Fixed set of supported countries, each with its calling code and its two-letter region code.
 */
package com.fenvovex.fpay.android.commons.domain.entity

/**
 * Countries where the app works: phone prefix (compared as decimal text) and ISO 3166-1 alpha-2
 * code, which restricts Places autocomplete.
 */
enum class Country(val prefixPhone: Int, val iso2: String) {
    CHILE(56, "CL"),
    PERU(51, "PE"),
    ARGENTINA(54, "AR")
}
