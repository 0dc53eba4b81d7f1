/*
 * Holds one batch of referral entries together with its total and active counts.
 */
package com.syvitra.data.model.referrals

import com.google.gson.annotations.SerializedName

/**
 * Unlike the two count and list fields, active_count keeps the JSON key's snake_case as its Kotlin
 * name.
 */
data class ReferralsListData(
    @SerializedName("list_count")
    val listCount: Int? = null,
    @SerializedName("list_data")
    val listData: List<ReferralsListDto>? = null,
    @SerializedName("active_count")
    val active_count: Int? = null
)
