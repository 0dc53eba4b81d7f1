/*
 * Immutable record pairing an integer role id with its role name.
 */
package com.syvitra.data.model.experience

data class DataX(
    val role_id: Int,
    val role_name: String
)
