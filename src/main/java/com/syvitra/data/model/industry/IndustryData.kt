/*
 * Groups a list of industry entries with a numeric code and message.
 */
package com.syvitra.data.model.industry

data class IndustryData(
    val code: Int,
    val `data`: List<Data>,
    val message: String
)
