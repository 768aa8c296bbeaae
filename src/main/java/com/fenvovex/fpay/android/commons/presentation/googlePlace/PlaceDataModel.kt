/*
 * Holds one suggestion's place id and its display text, which defaults to empty.
 */
package com.fenvovex.fpay.android.commons.presentation.googlePlace

data class PlaceDataModel(
    var placeId: String?,
    var fullText: String = ""
)
