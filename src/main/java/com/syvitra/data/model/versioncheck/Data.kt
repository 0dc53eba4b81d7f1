/*
 * Payload nested in VersionCheck: two Int fields, three Strings and one Boolean.
 */
package com.syvitra.data.model.versioncheck

data class Data(
    val critical: Int,
    val link: String,
    val message: String,
    val version_upgrade: Int,
    val fetch_play_intergrity_unique: String,
    val show_dst_time: Boolean
)
