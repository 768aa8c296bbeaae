/*
 * An amount field that rebuilds its text on every edit so that digits fill in from the right, as
 * on a till. Before each edit, the text watcher saves the old text. After the edit,
 * onAmountChanged detaches the watcher, reformats the text through formatAmount and parses it back
 * with GeneralConfiguration's currency format. It then checks the result against minAmount and
 * maxAmount, writes the final text, moves the cursor to the end and reattaches the watcher.
 * Separators and fraction digits come from GeneralConfiguration.defaultCurrency at construction.
 * The field starts disabled until enableEditText(true) is called.
 */
package com.fenvovex.fpay.android.ui.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.fenvovex.fpay.android.commons.domain.entity.GeneralConfiguration
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.pow

/**
 * Used for the hint and as the parsed amount when parsing fails or returns null.
 */
private const val ZERO_AMOUNT = 0.0

/**
 * Edit text that resolves input of amount in its respective format
 */
class MoneyInputEditText : AppCompatEditText {

    private var allowEmpty: Boolean = false
    /**
     * Called from formatAmount with the scaled amount, or with 0 when the text is empty or all
     * zeros.
     */
    private var changeAmountListener: ((amount: Float) -> Unit)? = null
    private var notifyListener: IMaxMinAmountNotify? = null

    interface IChangeAmountNotify {
        fun changeAmount(amount: Float)
    }
    /**
     * These three defaults apply only when GeneralConfiguration.defaultCurrency is null at
     * construction.
     */
    private var decimalSeparator: String = "."
    private var groupingSeparator: String = ","
    private var fractionDigits: Int = 2

    private var minAmount = 0.0
    private var maxAmount = 0.0

    /**
     * Because of the US locale, output always uses "," for grouping and "." for decimals;
     * formatAmount swaps these when the currency uses the opposite pair.
     */
    private val currencyFormat = NumberFormat.getInstance(Locale.US)

    private val textWatcher = object : TextWatcher {
        // Holds the text from before the current edit; onAmountChanged reformats it when an edit
        // goes over maxAmount.
        private var previousText = ""

        override fun afterTextChanged(editable: Editable) {
            onAmountChanged(editable, previousText)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            previousText = charSequence.toString()
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * All three constructors run the same setup and differ only in which super constructor they
     * call.
     */
    constructor(context: Context?) : super(context!!) {

        isEnabled = false
        isClickable = false
        isFocusable = false
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789,.")
        textAlignment = TEXT_ALIGNMENT_TEXT_START
        // formatCurrency reads GeneralConfiguration directly, so the hint does not depend on the
        // separators set below.
        hint = formatCurrency(ZERO_AMOUNT)

        addTextChangedListener(textWatcher)

        val currency = GeneralConfiguration.defaultCurrency

        if (currency != null) {
            decimalSeparator = currency.decimalSeparator.toString()
            groupingSeparator = currency.groupingSeparator.toString()
            fractionDigits = currency.defaultFractionDigits
        }
        // Setting the minimum and maximum fraction digits to the same value makes every formatted
        // amount end in exactly fractionDigits digits; the separator check in formatAmount depends
        // on this.
        currencyFormat.run {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
        }
        initKeyboardEvent()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

        isEnabled = false
        isClickable = false
        isFocusable = false
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789,.")
        textAlignment = TEXT_ALIGNMENT_TEXT_START
        hint = formatCurrency(ZERO_AMOUNT)

        addTextChangedListener(textWatcher)

        val currency = GeneralConfiguration.defaultCurrency

        if (currency != null) {
            decimalSeparator = currency.decimalSeparator.toString()
            groupingSeparator = currency.groupingSeparator.toString()
            fractionDigits = currency.defaultFractionDigits
        }
        currencyFormat.run {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
        }
        initKeyboardEvent()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {

        isEnabled = false
        isClickable = false
        isFocusable = false
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789,.")
        textAlignment = TEXT_ALIGNMENT_TEXT_START
        hint = formatCurrency(ZERO_AMOUNT)

        addTextChangedListener(textWatcher)

        val currency = GeneralConfiguration.defaultCurrency

        if (currency != null) {
            decimalSeparator = currency.decimalSeparator.toString()
            groupingSeparator = currency.groupingSeparator.toString()
            fractionDigits = currency.defaultFractionDigits
        }
        currencyFormat.run {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
        }
        initKeyboardEvent()
    }

    private fun initKeyboardEvent() {
        // On the Next action this hides the soft keyboard; returning false leaves the action
        // unconsumed, so the default Next handling still runs.
        setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (v != null) {
                    v.context?.let { context ->
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
            false
        }
    }

    /**
     * Every selection change, including taps, sends the cursor back to the end, so digits are
     * always added or removed at the right.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        moveCursorToEnd()
    }

    /**
     * @param amount
     * @return amount as int
     */
    fun toInt(amount: String): Int {
        // Returns 0 for empty or non-integer text such as "12.50".
        val parsed = amount.toIntOrNull()
        return parsed ?: 0
    }

    private fun moveCursorToEnd() {
        text?.run {
            setSelection(this.length)
        }
    }

    /**
     * remove [textWatcher] for [MoneyInputEditText]
     */
    fun removeTextWatcher() {
        removeTextChangedListener(textWatcher)
    }

    /**
     * Use this listener to know when a new change is emitted on [MoneyInputEditText]
     */
    fun setChangeAmountListener(listener: (amount: Float) -> Unit) {
        this.changeAmountListener = listener
    }

    /**
     * max amount for [MoneyInputEditText]
     */
    fun setMaxAmount(amount: Double) {
        maxAmount = amount
    }

    /**
     * min amount for [MoneyInputEditText]
     */
    fun setMinAmount(amount: Double) {
        minAmount = amount
    }

    private fun onAmountChanged(newAmount: Editable, previousValue: String) {

        //temporary remove text watcher to manually change the amount
        removeTextChangedListener(textWatcher)

        Log.d("MoneyInputEditText", "doOnTextChanged I")

        // The edited text is reduced to its digits and rebuilt, so a raw keystroke never stays in
        // the field.
        val result = formatAmount(newAmount.toString())

        // Parsing uses the app-wide format, not currencyFormat; a ParseException or null result
        // becomes 0.
        val latestAmount = try {
            GeneralConfiguration.getCurrencyFormat().parse(result)
        } catch (e: ParseException) {
            ZERO_AMOUNT
        }?.toDouble() ?: ZERO_AMOUNT

        // A maxAmount of 0 means there is no upper limit. Going over the limit restores the
        // formatted previous text; an amount under the minimum is shown formatted and notified.
        if (maxAmount != 0.0 && latestAmount > maxAmount) {
            // The previous text is reformatted rather than restored as is. With 2 fraction digits
            // and a max of 100, typing 9 after "99.99" gives 999.99; the field goes back to
            // "99.99" and the listener receives "100.0".
            setText((formatAmount(previousValue)))
            notifyListener?.maxAmountNotify(maxAmount.toString())
        } else if (latestAmount < minAmount) {
            // An amount below the minimum is still shown; the listener is only told about it.
            setText(result)
            notifyListener?.minAmountNotify(minAmount.toString())
        } else {
            setText(result)
        }

        Log.d("MoneyInputEditText", "doOnTextChanged O")
        // The cursor moves and the watcher is reattached only after setText, so these programmatic
        // changes do not start another round of formatting.
        moveCursorToEnd()
        addTextChangedListener(textWatcher)
    }

    interface IMaxMinAmountNotify {
        fun maxAmountNotify(amount: String)
        fun minAmountNotify(amount: String)
    }

    fun setNotifyListener(listener: IMaxMinAmountNotify) {
        this.notifyListener = listener
    }

    /**
     * This function allow user only to add amount
     * numbers according to currency#[fractionDigits]
     * inverse of conventional text input
     */
    private fun formatAmount(amount: String): String {
        // Scales the digits down by 10^fractionDigits. For example, with 2 digits, "12.345"
        // becomes "12345", then 123.45, then "123.45"; with "," as the decimal separator it ends
        // up as "123,45". An empty result leaves the hint visible.
        var value = ""

        if (amount.isEmpty()) {
            changeAmountListener?.invoke(0.0f)
            textAlignment = TEXT_ALIGNMENT_TEXT_START
            return value
        }

        // Removes both separator characters and spaces no matter which currency is active, so only
        // digits should remain.
        val cleanString =
            amount.replace(",", "").replace(".", "").replace(" ", "")

        if ((allowEmpty || cleanString.isNotEmpty()) && cleanString != "0" && cleanString != "00" && currencyFormat.format(cleanString.toDoubleOrNull() ?: 0) != currencyFormat.format(0.0)
        ) {
            textAlignment = TEXT_ALIGNMENT_CENTER
            // With fractionDigits of 2 the divisor is 100, so the digits 5 become 0.05.
            val amountCleanedString = cleanString.toDouble() / 10.0.pow(fractionDigits).toInt()
            changeAmountListener?.invoke(amountCleanedString.toFloat())
            currencyFormat.run {
                value = currencyFormat.format(amountCleanedString)
                if (value.length > fractionDigits) {
                    // This is the character just before the fraction digits; if it already equals
                    // decimalSeparator, the text is left unchanged.
                    val dec =
                        value.substring(value.length - fractionDigits - 1, value.length - fractionDigits)
                    if (dec != decimalSeparator) {
                        // The swap goes through "%" so that replacing one separator does not
                        // overwrite the other.
                        value =
                            value.replace(
                                groupingSeparator,
                                "%"
                            ).replace(decimalSeparator, groupingSeparator).replace("%", decimalSeparator)
                    }
                }
            }
        } else {
            // In the zero case value stays empty, so the field falls back to showing the hint.
            changeAmountListener?.invoke(0.0f)
            textAlignment = TEXT_ALIGNMENT_TEXT_START
        }
        return value
    }

    /**
     * Using this function you can enabled or disable manually [MoneyInputEditText]
     */
    fun enableEditText(isEditTextEnabled: Boolean) {
        this.isEnabled = isEditTextEnabled
        isClickable = isEditTextEnabled
        isFocusable = isEditTextEnabled
        isFocusableInTouchMode = isEditTextEnabled
        if (isEditTextEnabled) {
            // The returned text is not written back; the call only refreshes the alignment and
            // notifies the change listener.
            formatAmount(text.toString())
        }
    }

    /**
     * Formats to a presentable text the given amount
     */
    fun formatCurrency(amount: Double?, maximumFractionDigits: Int? = null): String {
        // If maximumFractionDigits is null, the configured format's own fraction setting is used
        // unchanged.
        val label = GeneralConfiguration.getCurrencyFormat()
        maximumFractionDigits?.let {
            label.maximumFractionDigits = it
        }
        return label.format(amount)
    }

}
