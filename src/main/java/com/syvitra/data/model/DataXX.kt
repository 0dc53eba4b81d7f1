/*
 * Pairs an Int id with a language string in an immutable record.
 */
package com.syvitra.data.model

data class DataXX(
    val id: Int,
    val language: String
)
