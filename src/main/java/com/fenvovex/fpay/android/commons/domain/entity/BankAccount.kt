/*
 * Bank account details, with institution and account type, for Gson parsing and Parcelable
 * passing.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only accountNumber lacks a default, so every constructor call must supply it; verificationCode
 * defaults to an empty string, not null.
 */
@Parcelize
data class BankAccount(
    @SerializedName("finantial_institution")
    val bankEntity: BankEntity? = null,
    @SerializedName("cci_verification_code")
    val verificationCode: String? = "",
    @SerializedName("account_data")
    val accountData: TypeAccount? = null,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("cci")
    val cci: String? = null
):Parcelable
