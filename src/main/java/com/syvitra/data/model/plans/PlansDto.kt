/*
 * Holds one subscription package read from JSON by Gson. Each property is bound to a snake_case
 * key and is nullable with a null default, so a key missing from the JSON leaves its property
 * null.
 */
package com.syvitra.data.model.plans

import com.google.gson.annotations.SerializedName

/**
 * isSubscribed is an integer, not a boolean. packageGoogleConsoleId is the only var, so it can be
 * reassigned after parsing.
 */
data class PlansDto(
    @SerializedName("features")
    val features: List<String?>? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("free_subscriptions")
    val freeSubscriptions: Int? = null,
    @SerializedName("package_name")
    val packageName: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("package_id")
    val packageId: Int? = null,
    @SerializedName("is_subscribed")
    val isSubscribed: Int? = null,
    @SerializedName("validity")
    val validity: String? = null,
    @SerializedName("package_google_console_id")
    var packageGoogleConsoleId: String? = null
)
