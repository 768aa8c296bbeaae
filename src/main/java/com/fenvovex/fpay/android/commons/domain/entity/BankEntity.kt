/*
 * Financial-institution data for Gson parsing and Parcelable passing.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only office has a default, an empty string; id must always be given, while identificator and
 * name accept null.
 */
@Parcelize
data class BankEntity(
    @SerializedName("finantial_institution_id")
    val id: String,
    @SerializedName("finantial_institution_identifier")
    val identificator: String?,
    @SerializedName("finantial_institution_name")
    val name: String?,
    @SerializedName("finantial_institution_office")
    val office: String? = ""
): Parcelable
