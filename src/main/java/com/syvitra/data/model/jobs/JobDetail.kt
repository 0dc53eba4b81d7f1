/*
 * Response envelope that pairs a status code and message with one DataXX payload.
 */
package com.syvitra.data.model.jobs

data class JobDetail(
    val code: Int,
    val data: DataXX,
    val message: String
)
