/*
 * Combines code, message, a DataS payload, applied job ids and an HEResponse.
 */
package com.syvitra.data.model

data class SuccessResponse(
    val code: Int,
    val message: String,
    val data: DataS,
    val appliedJobsOfCandidate: List<Int>,
    val hello_english_response: HEResponse,
)
