/*
 * Immutable record pairing an experience string with a user experience id.
 */
package com.syvitra.data.model.experience

data class Data(
    val experience: String,
    val user_experience_id: Int
)
