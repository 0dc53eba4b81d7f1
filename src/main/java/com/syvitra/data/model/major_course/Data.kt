/*
 * One course entry whose property names match the JSON keys directly, since no @SerializedName is
 * used.
 */
package com.syvitra.data.model.major_course

data class Data(
    val course_id: Int,
    val course_major_name: String
)
