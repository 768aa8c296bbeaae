package com.fenvovex.fpay.android.ui.textviews

import android.content.Context
import android.util.AttributeSet
import com.fenvovex.fpay.android.ui.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * Customized [TextInputLayout] class that uses the [R.style.AppFpayTheme_TextInputEditText_TextInputLayout]
 * style as a theme overlay to customize colors of the Material Theme.
 *
 * @param defStyleAttr default style attr, defaults to [com.google.android.material.R.attr.textInputStyle].
 */
class CustomTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr) {
    /**
     * Kept in the companion because the style is needed in the constructor call, before any
     * instance exists. Wrapping the context there lets the overlay colours apply when the parent
     * resolves its attributes.
     */
    companion object {
         val DEF_STYLE_RES = R.style.AppFpayTheme_TextInputEditText_TextInputLayout
    }
}
