/*
 * Gson maps the JSON keys accessToken, error and status onto nullable strings, and any absent key
 * leaves its field null.
 */
package com.syvitra.data.model.helloEnglish

import com.google.gson.annotations.SerializedName

data class GetAccessTokenResponse(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null
)
