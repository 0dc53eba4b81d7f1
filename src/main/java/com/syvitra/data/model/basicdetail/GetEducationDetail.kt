/*
 * Response with education entries, two completion numbers, a code and a message; the explicit
 * import makes education_details use the education package's SchoolDetail, not the one in this
 * package.
 */
package com.syvitra.data.model.basicdetail

import com.syvitra.data.model.education.SchoolDetail

data class GetEducationDetail(
    val code: Int,
    val profile_completion: Int,
    val education_profile_completion: Int,
    val education_details: List<SchoolDetail>,
    val message: String
)
