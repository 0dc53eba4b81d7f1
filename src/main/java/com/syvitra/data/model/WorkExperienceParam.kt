/*
 * Bundles a list of WorkDetail records with integer flags and IDs into one read-only parameter
 * object.
 */
package com.syvitra.data.model

/**
 * Only is_from_cvupload has a default, 0.
 */
data class WorkExperienceParam(
    val language_id: Int,
    val experience_id:String,
    val profile_completion: Int,
    val is_updated_experience: Int,
    val work_profile_completion: Int,
    val work_details: List<WorkDetail>,
    val is_edit_job_title_or_description: Int,
    val is_from_cvupload: Int = 0
)
