/*
 * Wraps an integer code, a message and a Data payload in one immutable value.
 */
package com.syvitra.data.model

data class UserData(
    val code: Int,
    val data: Data,
    val message: String
)
