/*
 * Pairs a status string with an error string, both required and non-null.
 */
package com.syvitra.data.model

data class HEResponse(
    val status: String,
    val error: String,
)
