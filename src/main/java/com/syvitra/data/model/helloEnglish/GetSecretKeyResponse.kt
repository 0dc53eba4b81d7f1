/*
 * Gson fills these nullable strings from the JSON keys secretkey (all lowercase), error and
 * status, and absent keys stay null.
 */
package com.syvitra.data.model.helloEnglish

import com.google.gson.annotations.SerializedName

data class GetSecretKeyResponse(
    @SerializedName("secretkey")
    val secretkey: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null
)
