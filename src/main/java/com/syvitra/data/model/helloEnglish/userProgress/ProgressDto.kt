/*
 * Describes one progress entry read by Gson, mapping snake_case JSON keys onto camelCase
 * properties, except courseId, which keeps its camelCase key.
 */
package com.syvitra.data.model.helloEnglish.userProgress

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
data class ProgressDto(
    @SerializedName("earned_via") val earnedVia: String? = null,
    @SerializedName("updated_at") val updatedAt: UpdatedAt? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("courseId") val courseId: String? = null,
    @SerializedName("coins") val coins: Int? = null,
    @SerializedName("challenge_number") val challengeNumber: Int? = null
)
