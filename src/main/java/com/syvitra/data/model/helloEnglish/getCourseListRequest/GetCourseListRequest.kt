/*
 * Holds the body of a course-list request, which Gson writes to JSON using each SerializedName
 * key.
 */
package com.syvitra.data.model.helloEnglish.getCourseListRequest

import com.syvitra.data.model.helloEnglish.courseList.PaginationDto
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the fields it needs.
 */
data class GetCourseListRequest(
    @SerializedName("pagination") val pagination: PaginationDto? = null,
    @SerializedName("enterpriseId") val enterpriseId: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("passcode") val passcode: String? = null
)
