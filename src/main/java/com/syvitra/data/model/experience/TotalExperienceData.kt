/*
 * Holds an experience id, its text and an integer is_updated_experience value.
 */
package com.syvitra.data.model.experience

data class TotalExperienceData(
    val experience_id: Int,
    val experience: String,
    val is_updated_experience: Int
)
