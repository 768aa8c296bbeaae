/*
 * Wraps the biometrics setting, read by Gson from the isBiometricsEnabled key, as Parcelable
 * application state.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplicationData(
    @SerializedName("isBiometricsEnabled")
    var biometrics: BiometricsValidation = BiometricsValidation()
):Parcelable
