/*
 * Wraps a preferred-locations reply in a code, a message and a nullable list whose element type is
 * declared non-null.
 */
package com.syvitra.data.model.preferredLocations

import com.google.gson.annotations.SerializedName

data class PreferredLocationsResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: List<PreferredLocationsDto>? = null,
    @SerializedName("message")
    val message: String? = null
)
