/*
 * Models the user-progress reply: a list of progress entries plus error and status strings, each
 * of which may be null.
 */
package com.syvitra.data.model.helloEnglish.userProgress

import com.google.gson.annotations.SerializedName

data class UserProgressResponse(
    @SerializedName("progress") val progress: List<ProgressDto>? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("status") val status: String? = null
)
