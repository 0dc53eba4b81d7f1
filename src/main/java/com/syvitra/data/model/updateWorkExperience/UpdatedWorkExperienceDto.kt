/*
 * Carries the two integer fields nested in UpdateWorkExperienceResponse's data.
 */
package com.syvitra.data.model.updateWorkExperience

data class UpdatedWorkExperienceDto(
    val is_pt_completed: Int,
    val profile_completion: Int
)
