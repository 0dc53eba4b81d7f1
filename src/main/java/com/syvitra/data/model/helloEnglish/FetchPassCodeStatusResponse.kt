package com.syvitra.data.model.helloEnglish

import com.google.gson.annotations.SerializedName

/**
 * status is "success" or "failed"; error says why it failed.
 */
data class FetchPassCodeStatusResponse(
    @SerializedName("couponStatus")
    val couponStatus: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null
)
