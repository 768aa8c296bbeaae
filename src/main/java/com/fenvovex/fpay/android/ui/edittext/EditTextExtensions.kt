package com.fenvovex.fpay.android.ui.edittext

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView
import java.util.regex.Pattern

/**
 *Used to prevent user from typing some character.
 *
 * Example: prevent user from writing accent for email
 */
const val REGEX_EMAIL = "^[a-zA-Z0-9\\+\\.\\_\\-\\+\\@]{1,256}"

/**
 * Extension function to filter the text input this function can be extend to
 * other regex like text email, phone etc ...
 */
fun TextView.inputFilter(stringPattern: String) {

    // Each typed character is matched alone against the pattern, so the pattern must accept one
    // character. Rejected characters are dropped and the rest keep their order.
    val regexInput = InputFilter { source, start, end, dest, dstart, dend ->
        var check = ""
        for (i in source.indices) {
            check += if (Pattern.compile(stringPattern).matcher(source[i].toString())
                    .matches()
            ) {
                source[i].toString()
            } else {
                ""
            }
        }
        check
    }
    // This replaces every filter already set on the view.
    filters = arrayOf(regexInput)
}
