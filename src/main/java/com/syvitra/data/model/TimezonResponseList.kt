/*
 * Binds code, message and data through Gson SerializedName; every field has a default, data an
 * empty list.
 */
package com.syvitra.data.model

import com.google.gson.annotations.SerializedName

data class TimezonResponseList(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: ArrayList<TimezoneData> = arrayListOf()
)
