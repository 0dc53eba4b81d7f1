/*
 * Mutable data class holding an experience id and a language id.
 */
package com.syvitra.data.model.experience

data class AddExperience(
    var experience_id: Int,
    var language_id: Int
)
