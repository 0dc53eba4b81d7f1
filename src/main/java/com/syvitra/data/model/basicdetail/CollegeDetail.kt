/*
 * Plain record of one course at an institute, with its year span, description, id and is_current
 * integer.
 */
package com.syvitra.data.model.basicdetail

data class CollegeDetail(
    val course_name: String,
    val description: String,
    val id: Int,
    val institute_name: String,
    val is_current: Int,
    val year_from: String,
    val year_to: String
)
