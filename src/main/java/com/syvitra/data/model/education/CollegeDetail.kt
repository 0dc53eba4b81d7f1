/*
 * Describes one institute entry in a profile's education, with course_id the only nullable field
 * and id the only read-only one.
 */
package com.syvitra.data.model.education

data class CollegeDetail(
    var course_id: Int? = null,
    var course_name: String,
    var description: String,
    val id: Int,
    var institute_name: String,
    var institute_type: Int,
    var is_current: Int,
    var year_from: String,
    var year_to: String
)
