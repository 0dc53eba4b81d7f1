/*
 * Holds a status code, a message and a list of Keys; code may be null.
 */
package com.syvitra.data.model

data class HEKeysResponse(
    val code: Int? = null,
    val message: String,
    val data: List<Keys>
)
