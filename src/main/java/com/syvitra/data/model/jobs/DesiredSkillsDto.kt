/*
 * Gson fills this desired skill from the "skill_id" and "text" keys, and any missing key stays
 * null.
 */
package com.syvitra.data.model.jobs

import com.google.gson.annotations.SerializedName

data class DesiredSkillsDto(
    @SerializedName("skill_id")
    val skillId: Int? = null,
    @SerializedName("text")
    val text: String? = null
)
