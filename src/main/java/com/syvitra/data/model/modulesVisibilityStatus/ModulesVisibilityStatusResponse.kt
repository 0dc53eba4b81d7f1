/*
 * Gson reads the JSON key data into the module payload, beside a numeric code and a message; every
 * field defaults to null, so missing keys yield null.
 */
package com.syvitra.data.model.modulesVisibilityStatus

import com.google.gson.annotations.SerializedName

data class ModulesVisibilityStatusResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val modulesVisibilityStatusDto: ModulesVisibilityStatusDto? = null,
    @SerializedName("message")
    val message: String? = null
)
