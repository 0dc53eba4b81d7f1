/*
 * Holds an interview list, its optional count and two Int subscription and free-trial flags,
 * mapped from snake_case JSON keys.
 */
package com.syvitra.data.model.interview

import com.google.gson.annotations.SerializedName

data class InterviewListData(
    @SerializedName("list_count")
    val listCount: Int? = null,
    @SerializedName("is_subscribed")
    val is_subscribed: Int,
    @SerializedName("is_free_trial")
    val is_free_trial: Int,
    @SerializedName("list_data")
    val listData: List<InterviewListDto>? = null
)
