/*
 * Groups a profile's SchoolDetail entries with its language id and two completion values.
 */
package com.syvitra.data.model.education

data class EducationDetail(
    val language_id: Int,
    val profile_completion: Int,
    val education_profile_completion: Int,
    val education_details: List<SchoolDetail>
)
