/*
 * Holds one industry entry, pairing a numeric id with a name.
 */
package com.syvitra.data.model.industry

data class Data(
    val industry_id: Int,
    val industry_name: String
)
