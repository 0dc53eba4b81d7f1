package com.syvitra.data.model.country

/**
 * Gson fills a List with an ArrayList, so callers may cast data to ArrayList.
 */
data class Countries(
    val code: Int,
    val `data`: List<Data>,
    val message: String
)
