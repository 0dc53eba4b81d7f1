/*
 * Immutable value record of one course entry: institute, course name, description and year span.
 */
package com.syvitra.data.model.basicdetail

data class SchoolDetail(
    val course_name: String,
    val description: String,
    val id: Int,
    val institute_name: String,
    val is_current: Int,
    val year_from: Int,
    val year_to: Int
)
