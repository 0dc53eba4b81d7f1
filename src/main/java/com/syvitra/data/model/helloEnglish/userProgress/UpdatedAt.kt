/*
 * Wraps the updated_at timestamp, which arrives as an object holding a value string.
 */
package com.syvitra.data.model.helloEnglish.userProgress

import com.google.gson.annotations.SerializedName

data class UpdatedAt(
    @SerializedName("value") val value: String? = null
)
