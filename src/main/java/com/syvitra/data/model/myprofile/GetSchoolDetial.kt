/*
 * Carries one school education entry with optional course, major and free-text fields.
 */
package com.syvitra.data.model.myprofile

data class GetSchoolDetial(

    val course_id: Int? = null,
    val course_name: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val institute_name: String? = null,
    val is_current: Int? = null,
    val year_from: String? = null,
    val year_to: String? = null,
    val course_other_text: String? = null,
    val course_major_name: String? = null,
    val course_major_other_text: String? = null,
    var major_course_name: String
)
