package com.fenvovex.fpay.android.ui.textviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView

import com.fenvovex.fpay.android.ui.R
import com.google.android.material.internal.CheckableImageButton

import kotlin.math.min

class PincodeTextInput : LinearLayout, View.OnFocusChangeListener, View.OnKeyListener {

    private var errorView: TextView? = null
    private var passwordToggleButton: CheckableImageButton? = null
    private var pincodeListener: PincodeListener? = null
    private var passwordVisible = false
    private var errorShown = false
    private var fieldCount = DEFAULT_FIELD_COUNT
    private var textSize = DEFAULT_TEXT_SIZE
    private var inputType = EditorInfo.TYPE_CLASS_NUMBER
    private var fields: MutableList<EditText> = ArrayList()
    private var handleTextChanges = true
    private var fieldWidth = 0f
    private var textColor = 0
    private var errorTextColor = 0
    private var fieldBackground: Drawable? = null
    private var fieldErrorBackground: Drawable? = null
    private var errorEnabled = false
    private var imeOptions: Int? = null
    private var passwordToggleEnabled = false

    private var passwordToggleDrawable: Drawable? = null

    private lateinit var inputFrame: LinearLayout
    private lateinit var containerFrame: FrameLayout
    private lateinit var endIconFrame: FrameLayout
    private lateinit var endLayout: LinearLayout

    /**
     * Pincode text watcher.
     * @param pincodeTextInput : Instance of the [PincodeTextInput]
     * @param context : Context of the activity.
     *
     */
    class PincodeTextWatcher(
        val pincodeTextInput: PincodeTextInput,
        val context: Context
    ) :
        TextWatcher {
        private var isUpdating = false
        private var previousText: String? = ""

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            previousText = s.toString()
        }

        /**
         * EditText character counter controller. This Overrided method is used to track
         * change actions on Keyboard.
         * @param s :  The CharSequence of the Text field.
         * @param start : The position of the start cursor.
         * @param before : The number of characters that were replaced.
         * @param count : The number of characters.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Dont handle recursive TextWatcher events if this is just an update request
            if (isUpdating || !pincodeTextInput.handleTextChanges)
                // The watcher acts only while handleTextChanges is true. isUpdating stops the
                // setText calls below from re-entering this same watcher, since setText on a field
                // fires that field's own listeners.
                return
            // With no field focused, getCurrentFocusIndex returns 0, so the first field is treated
            // as current.
            val currentEditTextPosition = pincodeTextInput.getCurrentFocusIndex()
            val focusedEditText = pincodeTextInput.fields[currentEditTextPosition]

            // Prevent observing TextWatcher events
            isUpdating = true
            if (s.isEmpty()) {

                // Empty text arriving while the field was already empty, on any field but the
                // first, clears the field before it. That is how a delete on an empty field
                // removes the previous digit.
                if (previousText.isNullOrEmpty() && pincodeTextInput.getCurrentFocusIndex() != 0)
                    pincodeTextInput.fields[pincodeTextInput.getCurrentFocusIndex() - 1].setText("")
                else {
                    focusedEditText.apply {
                        setText("")
                        setSelection(0)
                    }
                }
                focusedEditText.isFocusable = true
                pincodeTextInput.focusNextEmptyField()
            } else if (s.length == 1) {
                focusedEditText.apply {
                    setText(s)
                    setSelection(text.length)
                }

                // Filled fields other than the last become unfocusable so focus moves past them.
                // The empty-text branch makes the focused field focusable again.
                if (pincodeTextInput.getCurrentFocusIndex() != pincodeTextInput.fieldCount - 1)
                    focusedEditText.isFocusable = false
                pincodeTextInput.advanceFocus()
            } else if (s.length > 1) {
                focusedEditText.apply {
                    setText(s[0].toString())
                    setSelection(text.length)
                }

                if (pincodeTextInput.getCurrentFocusIndex() != pincodeTextInput.fieldCount - 1) {
                    focusedEditText.isFocusable = false
                    pincodeTextInput.advanceFocus()
                    // The rest goes to the field focused by advanceFocus, whose own watcher
                    // repeats this step. Pasting "1234" into the first of four fields leaves one
                    // digit per field. On the last field the extra characters are dropped and the
                    // listener is not called from here.
                    pincodeTextInput.setText(s.subSequence(1, s.length).toString())
                }
            }
            // Resume observing TextWatcher events
            isUpdating = false
        }

        override fun afterTextChanged(s: Editable) {}
    }

    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
            // Attributes are read before initView because the fields are built from fieldCount,
            // sizes, colors and the toggle flag.
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PincodeTextInput,
                0,
                0
            ).apply {
                fieldCount = getInt(
                    R.styleable.PincodeTextInput_fieldCount,
                    DEFAULT_FIELD_COUNT
                )
                // getDimension gives pixels; the fields take the size in sp.
                textSize = getDimension(
                    R.styleable.PincodeTextInput_textSize,
                    DEFAULT_TEXT_SIZE * resources.displayMetrics.scaledDensity
                ) / resources.displayMetrics.scaledDensity
                fieldWidth = getDimension(
                    R.styleable.PincodeTextInput_widthField,
                    DEFAULT_FIELD_WIDTH
                )
                textColor = getColor(
                    R.styleable.PincodeTextInput_textColor,
                    0
                )
                errorTextColor = getColor(
                    R.styleable.PincodeTextInput_errorTextColor,
                    0
                )
                fieldBackground =
                    getDrawable(R.styleable.PincodeTextInput_fieldBackground)
                fieldErrorBackground =
                    getDrawable(R.styleable.PincodeTextInput_fieldBackgroundError)
                errorEnabled = getBoolean(R.styleable.PincodeTextInput_errorEnabled, false)

                inputType = getInt(R.styleable.PincodeTextInput_android_inputType, EditorInfo.TYPE_CLASS_NUMBER)

                imeOptions = getInt(R.styleable.PincodeTextInput_android_imeOptions, EditorInfo.IME_NULL)
                passwordToggleEnabled =
                    getBoolean(R.styleable.PincodeTextInput_passwordToggleEnabled, false)
                passwordToggleDrawable =
                    getDrawable(R.styleable.PincodeTextInput_passwordToggleDrawable)
                recycle()
                initView(context)
            }
    }

    private fun dpToPx(dip: Float): Int {
        val r = context.resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            r.displayMetrics
        )
        // The result truncates toward zero: 4 dp at density 2.625 gives 10.5, returned as 10.
        return px.toInt()
    }

    private fun applyPasswordTransformation(it: EditText) {
        val defaultTransformationMethod = PasswordTransformationMethod.getInstance()
        // handleTextChanges is cleared while the transformation changes, so the watchers skip any
        // text callbacks this triggers.
        handleTextChanges = false

        // Digits stay masked unless the toggle is enabled and visibility is on.
        it.transformationMethod =
            if (!passwordVisible || !passwordToggleEnabled) defaultTransformationMethod else null

        handleTextChanges = true
    }

    private fun clearErrorState() {
        for (it in fields) {
            // Unfocused blank fields get the unfilled background, all others the filled one.
            if (!it.isFocused && (it.text.isNullOrBlank()))
                setUnfilledBackground(it)
            else setFilledBackground(it)
        }
        errorView?.apply {
            text = ""
            visibility = View.INVISIBLE
        }
        errorShown = false
        refreshDrawableState()
    }

    /**
     * Initialize the view. Builds the fields and the optional password toggle.
     * @param context Activity Context.
     */
    @SuppressLint("RestrictedApi")
    private fun initView(context: Context) {
        orientation = VERTICAL
        setWillNotDraw(false)
        // This lets the view's drawable state follow its children, for example showing focused
        // while a field has focus.
        setAddStatesFromChildren(true)

        // containerFrame stacks inputFrame and endLayout, so the toggle icon sits over the end of
        // the row of fields.
        containerFrame =
            FrameLayout(context).apply {
                setAddStatesFromChildren(true)
                this@PincodeTextInput.addView(
                    this
                )
            }

        inputFrame =
            LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                containerFrame.addView(this)
            }

        isFocusable = true
        isClickable = true

        repeat(fieldCount) { index ->
            EditText(context).apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                textSize = this@PincodeTextInput.textSize
                setTextColor(textColor)

                inputType = this@PincodeTextInput.inputType
                this@PincodeTextInput.imeOptions?.let { imeOptions = it }

                // The tag "EditText:<index>" identifies each field by its position.
                tag = "${EditText::class.java.simpleName}:$index"

                isEnabled = true
                isFocusable = true
                isClickable = true

                fieldBackground?.let { background = it }
                setPadding(dpToPx(0f), dpToPx(0f), dpToPx(0f), dpToPx(0f))
                val layoutParams =
                    LayoutParams(
                        fieldWidth.toInt(),
                        LayoutParams.WRAP_CONTENT
                    )
                if (index == 0) {
                    layoutParams.setMargins(
                        0,
                        dpToPx(5f),
                        dpToPx(4f),
                        dpToPx(5f)
                    )
                } else if (index == fieldCount - 1) {
                    layoutParams.setMargins(dpToPx(4f), dpToPx(5f), 0, dpToPx(5f))
                } else layoutParams.setMargins(dpToPx(4f), dpToPx(5f), dpToPx(4f), dpToPx(5f))
                this.layoutParams = layoutParams
                setTextIsSelectable(true)
                // With no cursor and no long click, the fields show no caret and no selection menu
                // from a long press.
                isCursorVisible = false
                isLongClickable = false

                onFocusChangeListener = this@PincodeTextInput
                addTextChangedListener(
                    PincodeTextWatcher(
                        this@PincodeTextInput,
                        context
                    )
                )
                setOnKeyListener(this@PincodeTextInput)
                fields.add(this)
                inputFrame.addView(this)
            }.apply {
                // This replaces the listener assigned just above. Gaining focus redirects to the
                // first empty field, so fields are always filled in order. While an error shows,
                // backgrounds are left as showError set them.
                onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!errorShown) {
                        if (!hasFocus && (text.isNullOrBlank())) {
                            setUnfilledBackground(this)
                        } else setFilledBackground(this)
                    }
                    if (hasFocus) {
                        requestNextFocus()
                    }
                }
            }
        }

        endLayout =
            LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.END
                    )
                containerFrame.addView(this)
            }
        // endIconFrame joins the layout only when the toggle is enabled. Otherwise its width is 0
        // and onLayout spreads the fields over the whole row.
        endIconFrame =
            FrameLayout(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
            }

        // The toggle button is built only when enabled. Without it,
        // setPasswordVisibilityToggleDrawable and setPasswordIconOnClickListener do nothing.
        if (passwordToggleEnabled) {
            passwordToggleButton =
                (LayoutInflater.from(context)
                    .inflate(
                        com.google.android.material.R.layout.design_text_input_end_icon,
                        endIconFrame,
                        false
                    ) as CheckableImageButton).also { checkableImageButton ->
                    endIconFrame.addView(
                        checkableImageButton
                    )
                    endLayout.addView(endIconFrame)
                }
            setPasswordVisibilityToggleDrawable(passwordToggleDrawable)
            passwordToggleButton?.run {
                isChecked = passwordVisible
            }
            fields.forEach {
                applyPasswordTransformation(it)
            }
            setPasswordIconOnClickListener(
                 {
                     passwordVisible = !passwordVisible
                     fields.forEach {
                         applyPasswordTransformation(it)
                     }
                     passwordToggleButton?.run {
                         isChecked = passwordVisible
                     }
                 }
            )
        }

        setErrorEnabled(errorEnabled)
        setOnClickListener { requestNextFocus() }
    }

    /**
     * Returns 0 when no field has focus.
     */
    private fun getCurrentFocusIndex(): Int {
        var editTextSelectedIndex = 0

        for (index in 0 until fieldCount) {
            if (fields[index].isFocused) {
                editTextSelectedIndex = index
                break
            }
        }
        return editTextSelectedIndex
    }

    /**
     * Returns the index of the first empty field, or the last index when all are filled, so focus
     * rests on the last field once the code is complete.
     */
    private fun getNextFocusIndex(): Int {
        var editTextSelectedIndex = fieldCount - 1

        for (index in 0 until fieldCount) {
            val editText = fields[index]
            if (editText.text.isNullOrEmpty()) {
                editTextSelectedIndex = index
                break
            }
        }
        return editTextSelectedIndex
    }

    /**
     * Focus next empty field.
     * Focus by default first changes at beginning.
     * If some field is selected while others are empty, focus is changed to the first empty field.
     */
    private fun focusNextEmptyField() {
        try {
            focusField(fields[getNextFocusIndex()])
            // The error state is left once focus returns to an empty field. Exceptions while
            // focusing are swallowed.
            if (errorShown)
                clearErrorState()
        } catch (ignored: Exception) {
        }
    }

    /**
     * On the last field the whole code goes to the listener, and any exception it throws is
     * swallowed. Otherwise focus goes to the first empty field with the cursor at its end.
     */
    private fun advanceFocus() {
        if (getCurrentFocusIndex() == fieldCount - 1) {
            try {
                pincodeListener?.onPincodeEntered(pincodeText)
            } catch (ignored: Exception) {
            }
        } else {
            focusField(fields[getNextFocusIndex()])
            fields[getCurrentFocusIndex()].apply {
                setSelection(text.length)
            }
        }
    }

    /**
     * Example: inputFrame 300 px, fieldWidth 60 px, four fields and no end icon give offset 60 and
     * marginX 20, so marginXHalf is 10. The first field gets left 0 and right 10, every later
     * field left 10 and right 10, leaving a 20 px gap between neighbours.
     */
    private fun applyFieldSpacing(offset: Int, marginX: Int) {
        val marginXHalf =  marginX / 2
        var currentMarginLeft = 0
        var currentMarginRight = marginXHalf
        var remainingOffset = offset
        fields.forEachIndexed { _, item ->
            val lp: LayoutParams =
                LayoutParams(
                    fieldWidth.toInt(),
                    LayoutParams.WRAP_CONTENT
                )
            // The right margin never exceeds the offset still available, so a narrow frame shrinks
            // the gaps.
            currentMarginRight = min(currentMarginRight, remainingOffset)
            lp.setMargins(
                currentMarginLeft,
                dpToPx(5f),
                currentMarginRight,
                dpToPx(5f)
            )
            remainingOffset -= (currentMarginLeft + currentMarginRight)
            item.layoutParams = lp
            currentMarginLeft = marginXHalf
        }
    }

    private fun focusField(editText: EditText) {
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        editText.isActivated = true
        editText.isPressed = true
    }

    private fun showError(errorText: String) {
        for (it in fields) {
            it.background = fieldErrorBackground
        }
        errorView?.apply {
            text = errorText
            visibility = View.VISIBLE
        }
        errorShown = true
        refreshDrawableState()
    }

    private fun setFilledBackground(v: EditText) {
        v.background = context.resources.getDrawable(
            R.drawable.pincode_filled_background,
            null
        )
    }

    private fun setUnfilledBackground(v: EditText) {
        v.background = context.resources.getDrawable(
            R.drawable.pincode_unfilled_background,
            null
        )
    }

    private fun setText(s: CharSequence) {
        fields[getCurrentFocusIndex()].setText(s)
    }

    private fun requestNextFocus() {
        focusField(fields[getNextFocusIndex()])
    }

    /**
     * Clear all digits from the Fields.
     * Focuses to the last field.
     */
    fun clear() {
        repeat(fieldCount) { index -> fields[index].setText("") }
        // Focusing the last field fires its focus listener, which moves focus on to the first
        // empty field, here the first one.
        focusField(fields[fields.size - 1])
    }

    /**
     * Get the PIN code number as String.
     * @return String of the all digits in Fields.
     */
    val pincodeText: String
        get() {
            val pincodeText = StringBuffer()
            // The result is shorter than fieldCount characters while any field is empty.
            for (it in fields) pincodeText.append(it.text)
            return pincodeText.toString()
        }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
    }

    /**
     * On Key Event listener. Key presses to the input are managed from this method.
     * @param v : Instance of the EditText with key listener  which is currently being handled.
     * @param keyCode : Key code.
     * @param event : Event object.
     * @return always false, so the key event is passed on
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        (v as EditText).setSelection(v.text.length)
        // Delete on an empty field moves focus to the first empty field and sets it to "". The
        // watcher then sees empty text on an empty field and clears the field before it. Returning
        // false lets the EditText still handle the key.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (v.text.isEmpty()) {
                focusNextEmptyField()
                fields[getCurrentFocusIndex()].apply {
                    setText("")
                }
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // This runs only when the bounds change. applyFieldSpacing replaces layout params, which
        // requests another layout, and this guard stops that from repeating while the size stays
        // the same.
        if (changed) {
            // Layout has happened here.
            val offset = inputFrame.width - fieldWidth.toInt() * fieldCount - endIconFrame.width
            // Integer division by the gaps between fields; a single field counts as one gap.
            applyFieldSpacing(offset, offset / maxOf(fieldCount - 1, 1))
        }
    }

    /**
     * Set the field count.
     * @param fieldCount
     */
    fun setFieldCount(fieldCount: Int) {
        // Loops index fields up to fieldCount, and fields are built only in initView, so the value
        // must not exceed the number of fields already created.
        this.fieldCount = fieldCount
    }

    /**
     * Set error enabled.
     * @param enabled
     */
    fun setErrorEnabled(enabled: Boolean) {
        if (enabled) {
            errorView = AppCompatTextView(context).apply {
                id = R.id.pincodetextinput_error
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                // INVISIBLE rather than GONE keeps the error line's space, so showing an error
                // does not shift the layout.
                visibility = View.INVISIBLE
                setTextColor(errorTextColor)
                addView(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        } else {
            // Disabling resets field backgrounds and hides any message before the view is removed.
            clearErrorState()
            removeView(errorView)
            errorView = null
        }
        this.errorEnabled = enabled
    }

    /**
     * Set a single pin code character without animation.
     * @param pincodePositionText : String pin code character.
     * @param index : index of the character to be set.
     */
    fun setPincodeText(pincodePositionText: String, index: Int) {
        fields[index].setText(pincodePositionText)
        focusField(fields[index])
    }

    /**
     * Set full pin code to the input.
     * @param pincodeText : String pin code.
     */
    fun setPincodeText(pincodeText: String) {
        // pincodeText needs at least fieldCount characters or indexing throws. Extra characters
        // are ignored. The watchers skip these setText calls, so the listener gets the joined
        // text once, after every field is set.
        handleTextChanges = false
        repeat(fieldCount) { index -> fields[index].setText(pincodeText[index].toString()) }
        handleTextChanges = true
        focusField(fields[fields.size - 1])
        pincodeListener?.onPincodeEntered(
            this.pincodeText
        )
    }

    /**
     * <p>Sets error text on this input. Error text is shown only if the errorEnabled is true.
     * see {@link #setErrorEnabled}</p>
     * @param errorText : Error text
     */
    fun setError(errorText: String) {
        // An empty string clears the error. Field backgrounds switch to the error drawable even
        // when no errorView exists.
        if (errorText.isNotEmpty())
            showError(errorText)
        else
            clearErrorState()
    }

    /**
     * Gives the focus to the first field.
     */
    fun setPincodeFocus() {
        if (fields.isNotEmpty())
            fields[0].requestFocus()
    }

    /**
     * Set the pin code animation.
     * @param pincodeText : Pin code string
     * @param delay : Delay in millisecond between each each digit.
     */
    fun setAnimationPincodeText(pincodeText: String, delay: Long) {
        // The first character is set after one delay, and each next one after another delay.
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. An empty string, or more characters than fields, throws inside run; the exception
        // is printed and the chain ends.
        var i = 0
        val handler = Handler()
        val characterAdder: Runnable = object : Runnable {
            override fun run() {
                try {
                    val newChar = pincodeText[i].toString()
                    setPincodeText(newChar, i)
                    i++
                    if (i <= pincodeText.length - 1) {
                        handler.postDelayed(this, delay)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        handler.removeCallbacks(characterAdder)
        handler.postDelayed(characterAdder, delay)
    }

    /**
     * Sets a listener on the pincode text field.
     * @param pincodeListener the PincodeListener which reacts to changes to the text.
     */
    fun setPincodeListener(pincodeListener: PincodeListener) {
        this.pincodeListener = pincodeListener
    }

    /**
     * Sets the icon of the password visibility toggle.
     */
    fun setPasswordVisibilityToggleDrawable(@Nullable icon: Drawable?) {
        passwordToggleButton?.setImageDrawable(icon)
    }

    /**
     * Sets an on click listener on the password visibility toggle.
     */
    fun setPasswordIconOnClickListener(@Nullable passwordIconOnClickListener: View.OnClickListener?) {
        passwordToggleButton?.setOnClickListener(passwordIconOnClickListener)
    }

    /**
     * Invoked when the input field has pincode request to show password.
     * @param shouldSkipAnimations whether or not to skip animations on the drawable state change. This
     * is useful, and should be set true, when the password visibility is changed through state
     * restoration rather than user interaction.
     */
    fun passwordVisibilityToggleRequested(
        shouldSkipAnimations: Boolean
    )
    {
        // performClick runs the toggle listener, which flips passwordVisible. With no toggle
        // button nothing happens.
        passwordToggleButton?.performClick()
        if(shouldSkipAnimations)
            passwordToggleButton?.jumpDrawablesToCurrentState()
    }

    companion object {
        private val TAG = PincodeTextInput::class.java.simpleName

        @StyleRes
        private val DEFAULT_STYLE_RES = R.style.Widget_Design_PincodeTextInput

        /**
         * Default size field count for the input.
         */
        private const val DEFAULT_FIELD_COUNT = 2

        /**
         * Default font size in sp
         */
        private const val DEFAULT_TEXT_SIZE = 16f

        /**
         * Default width for each digit input field, in pixels.
         */
        private const val DEFAULT_FIELD_WIDTH = 32f

        /**
         * Field IDs
         *
         * The view id values of the fields.
         *
         */
        private val FIELD_IDS = listOf(
            R.id.pincodetextinput_textview_1, R.id.pincodetextinput_textview_2,
            R.id.pincodetextinput_textview_3, R.id.pincodetextinput_textview_4,
            R.id.pincodetextinput_textview_5, R.id.pincodetextinput_textview_6,
            R.id.pincodetextinput_textview_7, R.id.pincodetextinput_textview_8
        )
    }
}
