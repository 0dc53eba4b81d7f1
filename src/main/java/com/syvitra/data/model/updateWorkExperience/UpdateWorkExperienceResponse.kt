/*
 * Wraps a status code and message around the updated work-experience data.
 */
package com.syvitra.data.model.updateWorkExperience

data class UpdateWorkExperienceResponse(
    val code: Int,
    val message: String,
    val data: UpdatedWorkExperienceDto
)
