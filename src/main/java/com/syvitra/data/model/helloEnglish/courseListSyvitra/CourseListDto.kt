/*
 * Carries the courses decoded from the list_data key, along with the list_count and is_subscribed
 * integers; each may be null.
 */
package com.syvitra.data.model.helloEnglish.courseListSyvitra

import com.google.gson.annotations.SerializedName

data class CourseListDto(
    @SerializedName("list_count") val listCount: Int? = null,
    @SerializedName("is_subscribed") val isSubscribed: Int? = null,
    @SerializedName("list_data") val courseListDto: List<CourseDto>? = null
)
