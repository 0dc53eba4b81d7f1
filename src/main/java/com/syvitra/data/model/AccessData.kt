/*
 * Pairs a name with Int image and color; showEnabled defaults to null.
 */
package com.syvitra.data.model

data class AccessData(
    val image: Int,
    val name: String,
    val color: Int,
    val showEnabled: Boolean? = null
)
