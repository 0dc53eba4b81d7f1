/*
 * Carries critical and version_upgrade as Ints, plus link and message text.
 */
package com.syvitra.data.model

data class AppVersion(
    val critical: Int,
    val link: String,
    val message: String,
    val version_upgrade: Int
)
