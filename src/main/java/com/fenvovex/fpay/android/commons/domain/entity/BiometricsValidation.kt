/*
 * Holds three biometric flags that Gson maps by their serialized names and that can be parcelled
 * between Android components.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A default instance has first transaction and onboarding set to true and biometrics set to false.
 */
@Parcelize
data class BiometricsValidation(
    @SerializedName(value = "isFirstTransaction") var isFirstTransaction: Boolean = true,
    @SerializedName(value = "isOnboarding") var isOnboarding: Boolean = true,
    @SerializedName(value = "isBiometricsEnabled") var isBiometricsEnabled: Boolean = false

) : Parcelable
