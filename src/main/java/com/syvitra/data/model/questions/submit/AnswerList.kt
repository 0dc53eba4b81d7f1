/*
 * Groups Answer entries in a single holder that has no language_id.
 */
package com.syvitra.data.model.questions.submit

data class AnswerList(
    val answers: List<Answer>
)
