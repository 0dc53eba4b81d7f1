/*
 * Response wrapper pairing a Data payload with a code and message.
 */
package com.syvitra.data.model.basicdetail

data class GetBasicDetail(
    val code: Int,
    val data: Data,
    val message: String
)
