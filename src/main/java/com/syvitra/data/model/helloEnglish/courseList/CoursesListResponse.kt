/*
 * Holds one page of courses: the success list of CoursesDto, an error string and a PaginationDto
 * with paging details, all nullable.
 */
package com.syvitra.data.model.helloEnglish.courseList

import com.google.gson.annotations.SerializedName

data class CoursesListResponse(
    @SerializedName("success")
    val success: List<CoursesDto>? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("pagination")
    val pagination: PaginationDto? = null
)
