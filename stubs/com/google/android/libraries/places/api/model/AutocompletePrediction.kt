// Stand-in for the Places SDK's AutocompletePrediction (the SDK is not served here): a suggested
// place with its id and full text.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction(val placeId: String, private val fullText: String) {

    /** The full text; [matchStyle] spans the whole of it. */
    fun getFullText(matchStyle: CharacterStyle?): SpannableString =
        SpannableString(fullText).apply {
            // This styles the whole text; the SDK styles only the matched parts.
            if (matchStyle != null) setSpan(matchStyle, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
