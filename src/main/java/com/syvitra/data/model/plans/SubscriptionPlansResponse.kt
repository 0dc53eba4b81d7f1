/*
 * Wraps a plans reply in a code, a message and a nullable list whose entries may also be null.
 */
package com.syvitra.data.model.plans

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: List<PlansDto?>? = null,
    @SerializedName("message")
    val message: String? = null
)
