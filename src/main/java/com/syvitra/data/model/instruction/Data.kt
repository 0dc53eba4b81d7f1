/*
 * Holds one answer entry: a numeric id, a name and an icon string.
 */
package com.syvitra.data.model.instruction

data class Data(
    val answer_id: Int,
    val answer_name: String,
    val icon: String
)
