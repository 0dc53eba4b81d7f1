/*
 * Pairs question text and id with showProgress, the only mutable field here.
 */
package com.syvitra.data.model.questions

data class DataX(
    val question: String,
    val question_id: Int,
    var showProgress: Boolean
)
