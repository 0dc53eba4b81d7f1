/*
 * Gson-mapped code, nested GetSubscriptionData and message; every field is nullable and defaults
 * to null, so absent keys stay null.
 */
package com.syvitra.data.model.getSubscription

import com.google.gson.annotations.SerializedName

data class GetSubscriptionResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: GetSubscriptionData? = null,
    @SerializedName("message") val message: String? = null

)
