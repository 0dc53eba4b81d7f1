/*
 * Wraps a profile response whose code, data and message are all non-null.
 */
package com.syvitra.data.model.myprofile

data class MyProfileResponse(
    val code: Int,
    val data: Data,
    val message: String
)
