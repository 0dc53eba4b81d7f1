/*
 * Holds the paging fields Gson reads from a pagination object. The key offSet keeps its capital S
 * because Gson matches keys case-sensitively, and callers must handle a null nextPage or limit.
 */
package com.syvitra.data.model.helloEnglish.courseList

import com.google.gson.annotations.SerializedName

data class PaginationDto(
    @SerializedName("courseIndex")
    val courseIndex: Int? = null,
    @SerializedName("offSet")
    val offSet: Int? = null,
    @SerializedName("nextPage")
    val nextPage: Boolean? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("courseId")
    val courseId: String? = null
)
