package com.syvitra.data.model

/**
 * The body of a non-2xx answer: {code, message}.
 */
data class ErrorResponse(
    val code: Int,
    val message: String
)
