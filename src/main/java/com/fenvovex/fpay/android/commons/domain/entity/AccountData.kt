/*
 * Carries linked-bank-account and personal QR data for Gson parsing and Parcelable passing between
 * Android components.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so Kotlin adds a no-argument constructor and absent JSON keys stay
 * false or null.
 */
@Parcelize
data class AccountData(
    @SerializedName("hasLinkAccount")
    var hasLinkAccount: Boolean = false,
    @SerializedName("bank_account")
    var bankAccount: BankAccount? = null,
    @SerializedName("personal_qr")
    var personalQr: String? = null,
    @SerializedName("personal_qr_img")
    var personalQrImg: String? = null
):Parcelable
