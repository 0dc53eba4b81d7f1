/*
 * Gson-mapped envelope that parses its JSON "data" object into ApplyJobDto, alongside the nullable
 * code and message fields.
 */
package com.syvitra.data.model.applyJobResponse

import com.google.gson.annotations.SerializedName

data class ApplyJobResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val applyJobDto: ApplyJobDto? = null,
    @SerializedName("message")
    val message: String? = null,
)
