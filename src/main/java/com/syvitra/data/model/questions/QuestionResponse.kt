/*
 * Wraps a Data payload with a numeric code and a message string.
 */
package com.syvitra.data.model.questions

data class QuestionResponse(
    val code: Int,
    val data: Data,
    val message: String
)
