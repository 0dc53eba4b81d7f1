/*
 * Carries one college education entry as nullable fields defaulting to null, with is_current held
 * as an Int.
 */
package com.syvitra.data.model.myprofile

data class GetCollegeDetial(

    val course_id: Int? = null,
    val course_name: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val institute_name: String? = null,
    val is_current: Int? = null,
    val year_from: String? = null,
    val year_to: String? = null
)
