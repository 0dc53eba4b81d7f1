package com.syvitra.data.model.getSubscriptionDetails

import com.google.gson.annotations.SerializedName

/**
 * getSubscriptionDto is null when the key is absent.
 */
data class GetSubscriptionDetailsResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("getSubscriptionDto") val getSubscriptionDto: GetSubscriptionDto? = null
)

/**
 * isFreeTrial is 1 while the user is on a free trial.
 */
data class GetSubscriptionDto(
    @SerializedName("isFreeTrial") val isFreeTrial: Int = 0
)
