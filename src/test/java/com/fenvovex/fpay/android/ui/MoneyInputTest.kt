/*
 * Checks the two money widgets against the default currency. Typed digits shift in from the right
 * and are grouped for the currency, and amounts outside the set limits are reported. The text view
 * sets, reads and signs amounts.
 */
package com.fenvovex.fpay.android.ui

import com.fenvovex.fpay.android.commons.domain.entity.Country
import com.fenvovex.fpay.android.commons.domain.entity.Currency
import com.fenvovex.fpay.android.commons.domain.entity.GeneralConfiguration
import com.fenvovex.fpay.android.ui.edittext.MoneyInputEditText
import com.fenvovex.fpay.android.ui.textviews.MoneyTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MoneyInputTest {

    private val context = RuntimeEnvironment.getApplication()
    private val notices = ArrayList<String>()
    /**
     * Records each limit notice as text so that the order and the values can be compared.
     */
    private val notify = object : MoneyInputEditText.IMaxMinAmountNotify {
        override fun maxAmountNotify(amount: String) { notices.add("max $amount") }
        override fun minAmountNotify(amount: String) { notices.add("min $amount") }
    }

    @After
    fun reset() {
        // The configuration is a shared singleton, so both settings are cleared after each test.
        GeneralConfiguration.defaultCurrency = null
        GeneralConfiguration.country = null
    }

    /**
     * Appends one character at a time, so each digit is a separate edit, as it would be when
     * typed.
     */
    private fun MoneyInputEditText.type(digits: String) = digits.forEach { append(it.toString()) }

    @Test
    fun digitsShiftInFormattedForTheCurrencyWithinMaxAndMin() {
        GeneralConfiguration.defaultCurrency = Currency.CLP
        val clp = MoneyInputEditText(context)
        var amount = 0f
        clp.setChangeAmountListener { amount = it }
        clp.setNotifyListener(notify)
        clp.setMaxAmount(20000.0)
        clp.type("12345")
        assertEquals("12.345", clp.text.toString())
        assertEquals(12345f, amount)
        clp.type("9")
        // A 9 appended to 12345 would give 123459, which is above 20000. So the text stays, and
        // the max notice carries the limit, 20000.0.
        assertEquals("12.345", clp.text.toString())
        assertEquals(listOf("max 20000.0"), notices)

        GeneralConfiguration.defaultCurrency = Currency.PEN
        val pen = MoneyInputEditText(context)
        pen.setChangeAmountListener { amount = it }
        pen.setNotifyListener(notify)
        pen.setMinAmount(10.0)
        pen.type("1")
        // Two fraction digits make the first 1 read as 0.01.
        assertEquals("0.01", pen.text.toString())
        pen.type("2345")
        // On the way to 123.45 the amounts 0.12 and 1.23 are below 10, so the latest notice is the
        // min one.
        assertEquals("min 10.0", notices.last())
        assertEquals("123.45", pen.text.toString())
        assertEquals(123.45f, amount)
    }

    /**
     * Runs under a Spanish-Chile locale through the Config qualifier.
     */
    @Test
    @Config(qualifiers = "es-rCL")
    fun moneyTextInputSetsAndGetsAmountsAndSigns() {
        GeneralConfiguration.defaultCurrency = Currency.CLP
        val clp = MoneyTextInput(context)
        clp.setMoneyAmount("1234567")
        assertEquals("1.234.567", clp.getMoneyTextInput().text.toString())
        assertEquals(1234567, clp.getMoneyAmount())
        clp.setMoneyAmount("7654321")
        assertEquals("7.654.321", clp.getMoneyTextInput().text.toString())

        GeneralConfiguration.defaultCurrency = Currency.PEN
        val pen = MoneyTextInput(context)
        pen.setMoneyAmount("1234.5")
        assertEquals("1,234.50", pen.getMoneyTextInput().text.toString())
        assertEquals(1234.5, pen.getMoneyAmount())
        assertEquals(1234.5, pen.getAmount()!!, 0.0)
        // Input that is already grouped is accepted and shown unchanged.
        pen.setMoneyAmount("1,234.56")
        assertEquals("1,234.56", pen.getMoneyTextInput().text.toString())

        val sign = pen.findViewById<android.widget.TextView>(R.id.moneyTextMoneySign)
        pen.setMoneySymbol(Country.PERU)
        assertEquals("S/", sign.text.toString())
        pen.setMoneySymbol()
        // With no country given, the sign is "$" even though PEN is the default currency.
        assertEquals("$", sign.text.toString())
    }
}
