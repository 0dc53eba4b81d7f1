/*
 * Links one answer_id to the question_id it responds to.
 */
package com.syvitra.data.model.questions.submit

data class Answer(
    val answer_id: Int,
    val question_id: Int
)
