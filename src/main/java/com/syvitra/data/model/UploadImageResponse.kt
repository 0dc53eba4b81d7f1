/*
 * Upload response without SerializedName annotations, so JSON keys must match property names
 * exactly.
 */
package com.syvitra.data.model

data class UploadImageResponse(
    val code: Int,
    val data: String,
    val message: String
)
