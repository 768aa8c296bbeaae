/*
 * Pairs a customer id with a type; both are Gson-mapped and Parcelable.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerId(@SerializedName(value = "id") var id: String,
                      @SerializedName(value = "type") var type: String = ""): Parcelable
