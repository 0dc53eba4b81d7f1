/*
 * Pairs a course name with an id that defaults to null when omitted.
 */
package com.syvitra.data.model.education

data class Data(
    val course_id: Int? = null,
    val course_name: String
)
