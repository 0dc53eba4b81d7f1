/*
 * Carries the same Answer list as AnswerList, plus a language_id.
 */
package com.syvitra.data.model.questions.submit

data class SubmitAnswer(
    val answers: List<Answer>,
    val language_id: Int
)
