/*
 * Response carrying work entries, a total-experience object, two completion numbers, a code and a
 * message.
 */
package com.syvitra.data.model.basicdetail

import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.experience.TotalExperienceData

data class GetWorkDetail(
    val code: Int,
    val profile_completion: Int,
    val work_profile_completion: Int,
    val work_details: List<WorkDetail>,
    val experience_data: TotalExperienceData,
    val message: String
)
