/*
 * A Material button that always uses the primary button style. All three constructors lead to the
 * three-argument one, which wraps the caller's context in that style before passing it to
 * MaterialButton.
 */
package com.fenvovex.fpay.android.ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.fenvovex.fpay.android.ui.R
import com.google.android.material.button.MaterialButton

/**
 * Un botón personalizado. Extiende [MaterialButton].
 * El tema específicamente para este botón es [R.style.AppFpayTheme_ButtonPrimary].
 */
class CustomButton : MaterialButton {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Because the theme comes from the wrapper and not from a layout attribute, this style applies
   * whatever theme the caller's context has.
   */
  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(
    ContextThemeWrapper(
      context,
      R.style.AppFpayTheme_ButtonPrimary
    ), attrs, defStyleAttr)
}
