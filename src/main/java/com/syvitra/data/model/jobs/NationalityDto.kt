/*
 * Gson maps a numeric nationality and its name string, and either one defaults to null when its
 * key is missing.
 */
package com.syvitra.data.model.jobs

import com.google.gson.annotations.SerializedName

data class NationalityDto(
    @SerializedName("nationality")
    val nationality: Int? = null,
    @SerializedName("nationality_name")
    val nationalityName: String? = null
)
