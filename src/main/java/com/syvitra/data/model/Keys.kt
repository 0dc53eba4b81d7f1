/*
 * Groups a numeric id and server type with enterprise id, key and token strings.
 */
package com.syvitra.data.model

data class Keys(
    val id: Int,
    val server_type: Int,
    val enterprise_id: String,
    val secret_key: String,
    val access_token: String
)
