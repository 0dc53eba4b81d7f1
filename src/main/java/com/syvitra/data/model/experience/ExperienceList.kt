/*
 * Wraps a list of Data entries with an integer code and a message.
 */
package com.syvitra.data.model.experience

data class ExperienceList(
    val code: Int,
    val data: List<Data>,
    val message: String
)
