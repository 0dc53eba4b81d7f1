/*
 * Gson response for a CV upload; its data field is parsed as an Int.
 */
package com.syvitra.data.model

import com.google.gson.annotations.SerializedName

data class UploadCVResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Int,
    @SerializedName("message")
    val message: String,
)
