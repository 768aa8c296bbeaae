/*
 * Checks number formats built from the default currency, both formatting and parsing back, and the
 * fallback when no currency is set.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GeneralConfigurationTest {

    @After
    fun reset() {
        // GeneralConfiguration is a singleton, so the currency is cleared to keep it from leaking
        // into other tests.
        GeneralConfiguration.defaultCurrency = null
    }

    @Test
    fun currencyFormatUsesTheDefaultCurrencysSeparators() {
        GeneralConfiguration.defaultCurrency = Currency.CLP
        val clp = GeneralConfiguration.getCurrencyFormat()
        assertEquals("1.234.567", clp.format(1234567))
        assertEquals(1234567.0, clp.parse("1.234.567")!!.toDouble(), 0.0)

        GeneralConfiguration.defaultCurrency = Currency.PEN
        val pen = GeneralConfiguration.getCurrencyFormat()
        assertEquals("1,234.50", pen.format(1234.5))
        assertEquals(1234.5, pen.parse("1,234.50")!!.toDouble(), 0.0)

        GeneralConfiguration.defaultCurrency = null
        assertEquals("1,234.50", GeneralConfiguration.getCurrencyFormat().format(1234.5))
    }
}
