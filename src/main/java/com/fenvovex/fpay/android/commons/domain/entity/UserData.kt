/*
 * Holds a signed-in user's profile, read from camelCase JSON keys and passed between Android
 * components as a Parcelable. It keeps the customer id, customer type, an optional auth type and
 * editable contact fields. Three deprecated fields still exist so that older payloads and callers
 * keep working, and their messages redirect to Session.AccountData and Session.ApplicationData.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, so CustomerId, BankAccount and
 * BiometricsValidation must be Parcelable. When built in Kotlin without them, email, names and
 * phone default to empty strings, bankAccount to null and biometrics to a new
 * BiometricsValidation.
 */
@Parcelize
data class UserData(
    @SerializedName("customerId")
    val customerId: CustomerId,
    @SerializedName("customerType")
    val customerType: String,
    @SerializedName("authType")
    val authType: String?,
    @SerializedName("email")
    var email: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("hasLinkAccount")
    @Deprecated(
        message = "Utilizar Session.AccountData.hasLinkAccount",
        replaceWith = ReplaceWith("Session.AccountData.hasLinkAccount")
    )
    var hasLinkAccount: Boolean = false,
    @SerializedName("bank_account")
    @Deprecated(
        message = "Utilizar Session.AccountData.bankAccount",
        replaceWith = ReplaceWith("Session.AccountData.bankAccount")
    )
    var bankAccount: BankAccount? = null,
    @SerializedName("isBiometricsEnabled")
    @Deprecated(
        message = "Utilizar Session.ApplicationData.biometrics",
        replaceWith = ReplaceWith("Session.ApplicationData.biometrics")
    )
    var biometrics: BiometricsValidation = BiometricsValidation()
) : Parcelable
