package com.syvitra.data.model.country

/**
 * flag is the URL of the country's flag image.
 */
data class Data(
    val country_id: Int,
    val name: String,
    val flag: String
)
