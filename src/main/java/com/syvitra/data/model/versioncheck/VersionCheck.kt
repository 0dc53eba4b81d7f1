/*
 * Wraps the version-check Data payload with a status code and message.
 */
package com.syvitra.data.model.versioncheck

data class VersionCheck(
    val code: Int,
    val data: Data,
    val message: String
)
