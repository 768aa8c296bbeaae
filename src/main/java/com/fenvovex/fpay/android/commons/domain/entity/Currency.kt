/*
 * Formatting rules per currency. Only CLP uses zero fraction digits, so its amounts show as whole
 * numbers.
 */
package com.fenvovex.fpay.android.commons.domain.entity

/**
 * Currencies with the symbol, fraction digits and separators that amounts are shown with.
 */
enum class Currency(
    val symbol: String,
    val defaultFractionDigits: Int,
    val decimalSeparator: Char,
    val groupingSeparator: Char
) {
    CLP("$", 0, ',', '.'),
    PEN("S/", 2, '.', ','),
    ARS("$", 2, ',', '.'),
    USD("US$", 2, '.', ',')
}
