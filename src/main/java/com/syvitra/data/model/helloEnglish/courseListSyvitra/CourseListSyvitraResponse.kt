/*
 * Top-level reply: a code and a message around the data object that holds the course list; missing
 * keys stay null.
 */
package com.syvitra.data.model.helloEnglish.courseListSyvitra

import com.google.gson.annotations.SerializedName

data class CourseListSyvitraResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: CourseListDto? = null,
    @SerializedName("message") val message: String? = null
)
