/*
 * Holds the process-wide country and currency and builds number formats from the currency. A value
 * stays set until it is changed, so every caller and every test sees the same values.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * App-wide configuration: country and default currency, both unset until the app sets them.
 * Both are read as properties and through their get functions.
 */
object GeneralConfiguration {

    /**
     * Both getters are renamed to country() and defaultCurrency() to avoid a JVM signature clash
     * with the explicit get functions below.
     */
    @get:JvmName("country")
    var country: Country? = null

    @get:JvmName("defaultCurrency")
    var defaultCurrency: Currency? = null

    fun getCountry(): Country? = country

    fun getDefaultCurrency(): Currency? = defaultCurrency

    /**
     * A new format on each call with the default currency's separators and fraction digits; "."
     * decimal, "," grouping and 2 digits while no currency is set.
     */
    fun getCurrencyFormat(): NumberFormat {
        val currency = defaultCurrency
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = currency?.decimalSeparator ?: '.'
            groupingSeparator = currency?.groupingSeparator ?: ','
        }
        val fractionDigits = currency?.defaultFractionDigits ?: 2
        // With pattern "#,##0" and CLP, 1234567 formats as "1.234.567". With PEN, 1234.5 becomes
        // "1,234.50".
        return DecimalFormat("#,##0", symbols).apply {
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }
    }
}
