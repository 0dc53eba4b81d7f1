/*
 * Wraps a numeric code and a TwilioTokenDto payload, both null when missing.
 */
package com.syvitra.data.model.twilioToken

import com.google.gson.annotations.SerializedName

data class TwilioTokenResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: TwilioTokenDto? = null
)
