/*
 * Holds a total count alongside a list of DataX question entries.
 */
package com.syvitra.data.model.questions

data class Data(
    val list_count: Int,
    val list_data: List<DataX>
)
