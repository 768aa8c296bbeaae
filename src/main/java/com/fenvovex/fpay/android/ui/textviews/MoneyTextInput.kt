/*
 * Wraps an inflated layout holding a currency sign TextView and a MoneyInputEditText, and routes
 * nearly every setter and getter to those two children by id. The currency comes from
 * GeneralConfiguration, falling back to CLP, or to Chile for the country, when it returns null.
 * setMoneyAmount(Any, Currency) sets the sign, then formatAmount strips the group divider,
 * rebuilds the decimals, inserts thousands dividers and writes the text, skipping the write when
 * the digits match lastAmount. Limits and listeners are forwarded to the edit text, and
 * getMoneyAmount and getAmount read its text back as a number.
 */
package com.fenvovex.fpay.android.ui.textviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvovex.fpay.android.commons.domain.entity.Country
import com.fenvovex.fpay.android.commons.domain.entity.Currency
import com.fenvovex.fpay.android.commons.domain.entity.GeneralConfiguration
import com.fenvovex.fpay.android.ui.R
import com.fenvovex.fpay.android.ui.edittext.MoneyInputEditText
import java.util.Locale

/**
 * Fallback limit used when a string min or max amount cannot be parsed as a Double.
 */
private const val DEFAULT_AMOUNT = 0.0

class MoneyTextInput @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Integer and decimal digits of the last formatted amount. It persists across calls and starts
     * empty.
     */
    private var lastAmount = ""

    /**
     * Clicks and focus on the container are forwarded to the edit text. Inflating with this as the
     * root attaches the layout's children, and every findViewById below depends on that.
     */
    init {
        setOnClickListener { view: View -> focusEditTextOnClick(view) }
        onFocusChangeListener = OnFocusChangeListener { view: View, hasFocus: Boolean -> onFocusChanged(view, hasFocus) }
        LayoutInflater.from(context).inflate(R.layout.money_text_input, this)
    }

    /**
     * The view argument is ignored, and focus moves to the edit text only while it is enabled.
     */
    private fun focusEditTextOnClick(view: View) {
        if (findViewById<MoneyInputEditText>(R.id.moneyTextInputText).isEnabled) {
            findViewById<MoneyInputEditText>(R.id.moneyTextInputText).requestFocus()
        }
    }

    /**
     * Same as the click path, but it acts only when the container itself gains focus.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && findViewById<MoneyInputEditText>(R.id.moneyTextInputText).isEnabled) {
            findViewById<MoneyInputEditText>(R.id.moneyTextInputText).requestFocus()
        }
    }

    /**
     * Example with divider ",", decimalDivider "." and 2 digits: "1234.5" gives entero "1234",
     * decimal "50" and text "1,234.50". With decimalDivider null, decimal stays empty, so
     * "1234567" with divider "." becomes "1.234.567". An empty amount changes nothing.
     */
    private fun formatAmount(amount: String, divider: String, decimalDivider: String?, decimalQuantity: Int) {
        if (amount.isNotEmpty()) {
            var entero = amount.replace(divider, "", true)
            var decimal = ""
            if (decimalDivider != null) {
                // Only the part before the decimal mark is kept as the integer digits.
                entero = entero.split(decimalDivider)[0]
                decimal = "00"
                // "%.Nf" is formatted in Locale.US, so its decimal mark is ".". If parsing fails,
                // or the result has no part after decimalDivider (for example when
                // decimalQuantity is 0), decimal stays "00".
                try {
                    val customFormat = "%." + decimalQuantity + "f"
                    val numberFormat = String.format(Locale.US, customFormat, amount.replace(divider, "", true).toDouble())
                    decimal = numberFormat.split(decimalDivider)[1]
                } catch (e: Exception) {

                }
            }
            val groupSize = 3

            // Skip reformatting when the amount has not changed
            if (entero + decimal == lastAmount) {
                // Returning here also skips setText, so the view keeps its current text. The
                // comparison uses bare digits, so "1234" and "1,234" count as the same amount.
                return
            }

            // Stored before the dividers are added, so later comparisons use bare digits only.
            lastAmount = entero + decimal

            // Insert the thousands divider every three digits from the right
            if (entero.length > groupSize) {
                // Inserting from the right end leftwards keeps earlier positions valid, because
                // each insertion only shifts the characters to its right. For "1234567", i runs 4
                // then 1.
                for (i in entero.length - groupSize downTo 1 step groupSize) entero = StringBuilder(entero).insert(i, divider).toString()
            }
            if (decimalDivider != null) {
                findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setText(entero + decimalDivider + decimal)
            } else {
                findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setText(entero + decimal)
            }
        }
    }

    fun enableCardMode() {
        // The sign uses the card text appearance.
        findViewById<TextView>(R.id.moneyTextMoneySign).setTextAppearance(R.style.AppFpayTheme_MoneyInputMoneyCard)
        // The 16 is in pixels, which is the unit setPadding takes.
        findViewById<TextView>(R.id.moneyTextMoneySign).setPadding(0, 0, 16, 0)
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setTextAppearance(R.style.AppFpayTheme_MoneyInputMoneyCard)
    }

    fun enableDiscountMode(){
        findViewById<TextView>(R.id.moneyTextMoneySign).setTextAppearance(R.style.AppFpayTheme_MoneyTextInputDiscounted)
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setTextAppearance(R.style.AppFpayTheme_MoneyTextInputDiscounted)
    }

    fun enableDiscountedCardMode(){
        // Called first for its sign padding. The text appearances it sets are then replaced by the
        // discounted card style.
        enableCardMode()
        findViewById<TextView>(R.id.moneyTextMoneySign).setTextAppearance(R.style.AppFpayTheme_MoneyTextInputDiscountedCard)
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setTextAppearance(R.style.AppFpayTheme_MoneyTextInputDiscountedCard)
    }

    /**
     * Applies the flag to the container and passes it on to the edit text.
     */
    fun enableEditText(value: Boolean) {
        this.isFocusable = value
        this.isClickable = value
        this.isEnabled = value
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).enableEditText(value)
    }

    /**
     * For PEN, returns a Double after removing "," dividers, for example "1,234.50" gives 1234.5.
     * Otherwise, returns an Int after removing "." dividers, for example "1.234.567" gives
     * 1234567. Any parse failure, such as empty text or a value beyond Int range, yields the Int
     * 0.
     */
    fun getMoneyAmount(): Any {
        return try {
            val currency = GeneralConfiguration.getDefaultCurrency()

            val amount =  findViewById<MoneyInputEditText>(R.id.moneyTextInputText).text.toString()
            if (currency == Currency.PEN) {
                amount.replace(",", "", true).toDouble()
            } else {
                amount.replace(".", "", true).toInt()
            }
        } catch (e: Exception) {
            0
        }
    }

    fun setCurrency(amount: String) {
        // The edit text's watcher is removed before the amount is written. The !! throws if no
        // default currency is configured.
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).removeTextWatcher()
        findViewById<TextView>(R.id.moneyTextMoneySign).text = GeneralConfiguration.getDefaultCurrency()!!.symbol
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setText(amount)
    }

    fun setMaxAmount(amount: String) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            // Unparsable text sets the limit to 0.0.
            setMaxAmount(amount.toDoubleOrNull() ?: DEFAULT_AMOUNT)
        }
    }

    fun setMinAmount(minAmount: Double) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            setMinAmount(minAmount)
        }
    }

    fun setMoneyAmount(amount: String) {
        // Uses the configured currency, or CLP when none is set.
        setMoneyAmount(amount, GeneralConfiguration.getDefaultCurrency() ?: Currency.CLP)
    }

    fun setMoneySymbol() {
        GeneralConfiguration.getCountry()?.let { setMoneySymbol(it) } ?: setMoneySymbol(
                Country.CHILE
        )
    }

    fun setMaxAmount(maxAmount: Double) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            setMaxAmount(maxAmount)
        }
    }

    fun setMinAmount(amount: String) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            setMinAmount(amount.toDoubleOrNull() ?: DEFAULT_AMOUNT)
        }
    }

    fun setMoneyAmount(moneyAmount: Double) {
        val currency = GeneralConfiguration.getDefaultCurrency() ?: Currency.CLP

        findViewById<TextView>(R.id.moneyTextMoneySign).text = currency.symbol
        // Unlike the String overload, this formats with GeneralConfiguration's currency format
        // instead of formatAmount, so lastAmount is not updated.
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText).setText(GeneralConfiguration.getCurrencyFormat().format(moneyAmount))
    }

    fun setMoneySymbol(country: Country) {
        // Any country other than PERU, or an exception while setting the text, shows the CLP
        // symbol.
        try {
            when (country) {
                Country.CHILE -> findViewById<TextView>(R.id.moneyTextMoneySign).text =
                        Currency.CLP.symbol
                Country.PERU -> findViewById<TextView>(R.id.moneyTextMoneySign).text =
                        Currency.PEN.symbol
                else -> findViewById<TextView>(R.id.moneyTextMoneySign).text =
                        Currency.CLP.symbol
            }
        } catch (e: Exception) {
            findViewById<TextView>(R.id.moneyTextMoneySign).text =
                    Currency.CLP.symbol
        }
    }

    /**
     * ARS and USD only set the symbol and leave the amount text unchanged. The fraction digits
     * matter only for PEN, the one case that passes a decimal mark.
     */
    fun setMoneyAmount(amount: Any, currency: Currency) {
        findViewById<TextView>(R.id.moneyTextMoneySign).text = currency.symbol
        return when (currency) {
            Currency.CLP -> formatAmount(
                    amount.toString(),
                    ".",
                    null,
                    currency.defaultFractionDigits
            )
            Currency.PEN -> formatAmount(amount.toString(), ",", ".", currency.defaultFractionDigits)
            Currency.ARS -> return
            Currency.USD -> return
            else -> formatAmount(amount.toString(), ".", null, currency.defaultFractionDigits)
        }
    }

    /**
     * The elvis fallback to 0.0 means the declared null is never returned.
     */
    fun getAmount(): Double? {
        return GeneralConfiguration.getCurrencyFormat()
            .parse(findViewById<MoneyInputEditText>(R.id.moneyTextInputText).text.toString())?.toDouble() ?: 0.0
    }

    fun getMoneyTextInput(): TextView {
        // Exposes the edit text itself, typed as a TextView.
        return findViewById<MoneyInputEditText>(R.id.moneyTextInputText)
    }

    fun setChangeAmountListener(listener: (Float) -> Unit) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            setChangeAmountListener(listener)
        }
    }

    fun setNotifylistener(listener:MoneyInputEditText.IMaxMinAmountNotify) {
        findViewById<MoneyInputEditText>(R.id.moneyTextInputText)?.apply {
            setNotifyListener(listener)
        }
    }

}
