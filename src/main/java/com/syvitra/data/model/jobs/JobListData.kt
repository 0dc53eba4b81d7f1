/*
 * Response envelope that pairs a status code and message with one Data payload.
 */
package com.syvitra.data.model.jobs

data class JobListData(
    val code: Int,
    val data: Data,
    val message: String
)
