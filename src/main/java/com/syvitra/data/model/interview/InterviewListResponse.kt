/*
 * Models an interview list reply whose JSON keys map to fields through SerializedName; keys left
 * unset stay null.
 */
package com.syvitra.data.model.interview

import com.google.gson.annotations.SerializedName

data class InterviewListResponse(
    @field:SerializedName("code") val code: Int? = null,
    @field:SerializedName("data") val data: InterviewListData? = null,
    @field:SerializedName("message") val message: String? = null
)
