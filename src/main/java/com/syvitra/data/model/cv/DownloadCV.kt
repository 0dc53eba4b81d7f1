/*
 * Carries a CV download reply as a read-only status code, string payload and message.
 */
package com.syvitra.data.model.cv

data class DownloadCV(
    val code: Int,
    val data: String,
    val message: String
)
