/*
 * Wraps a course list reply: a status code, a message and the courses as Data entries.
 */
package com.syvitra.data.model.education

data class CourseList(
    val code: Int,
    val data: List<Data>,
    val message: String
)
