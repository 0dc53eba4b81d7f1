/*
 * Gson maps the JSON key is_subscribed_first onto a nullable Int that defaults to null.
 */
package com.syvitra.data.model.getSubscription

import com.google.gson.annotations.SerializedName

data class GetSubscriptionData(
    @SerializedName("is_subscribed_first") val isFirstSubscription: Int? = null
)
