/*
 * Holds one account type as a product code, account type code, currency code and description, read
 * from snake_case JSON keys and passed between Android components as a Parcelable.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Description defaults to an empty string only when the class is built in Kotlin without it.
 */
@Parcelize
data class TypeAccount(
    @SerializedName("product_code")
    val productCode: String,
    @SerializedName("account_type_code")
    val accountType: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("description")
    val description: String = ""
) : Parcelable
