/*
 * Wraps a ReferralsListData payload with a response code and message for Gson parsing.
 */
package com.syvitra.data.model.referrals

import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so callers must handle a missing payload.
 */
data class ReferralsResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: ReferralsListData? = null,
    @SerializedName("message") val message: String? = null
)
