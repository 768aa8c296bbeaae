/*
 * Turns a TextView's whole current text into one clickable span that invokes the optional
 * callback, is optionally underlined and is tinted dark green. It also sets LinkMovementMethod so
 * that touches reach the span.
 */
@file:JvmName("TextViewExtensionsKt")

package com.fenvovex.fpay.android.ui.textviews

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvovex.fpay.android.ui.R

fun TextView.setOnCustomClickable(underlined: Boolean = false, onClickListener: (() -> Unit)?=null) {
    // The text is copied as a plain string, so any existing styling spans are dropped.
    val spanString = SpannableString(this.text.toString())
    spanString.setSpan(object: ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener?.invoke()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlined
            this@setOnCustomClickable.context?.let {
                ds.color = ContextCompat.getColor(it, R.color.color_dark_green)
            }
        }
    }, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without this movement method, the ClickableSpan never receives clicks.
    this@setOnCustomClickable.movementMethod = LinkMovementMethod.getInstance()
    this@setOnCustomClickable.text = spanString
}
