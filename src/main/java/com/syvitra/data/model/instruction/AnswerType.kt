/*
 * Groups this package's answer entries with a numeric code and message.
 */
package com.syvitra.data.model.instruction

data class AnswerType(
    val code: Int,
    val `data`: List<Data>,
    val message: String
)
