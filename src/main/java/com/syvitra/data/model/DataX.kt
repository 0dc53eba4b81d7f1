/*
 * Pairs an Int course_id with its course_name in an immutable record.
 */
package com.syvitra.data.model

data class DataX(
    val course_id: Int,
    val course_name: String
)
