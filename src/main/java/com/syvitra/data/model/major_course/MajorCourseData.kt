/*
 * Response envelope whose data list holds the course entries, together with a status code and
 * message.
 */
package com.syvitra.data.model.major_course

data class MajorCourseData(
    val code: Int,
    val data: List<Data>,
    val message: String
)
