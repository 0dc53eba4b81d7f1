/*
 * Same code, data and message shape as ExperienceList, but lists DataX roles.
 */
package com.syvitra.data.model.experience

data class JobRole(
    val code: Int,
    val data: List<DataX>,
    val message: String
)
