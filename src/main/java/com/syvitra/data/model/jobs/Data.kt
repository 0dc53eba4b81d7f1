/*
 * Job list payload with a count, subscription flags and list_data entries.
 */
package com.syvitra.data.model.jobs

data class Data(
    val list_count: Int,
    val is_subscribed: Int,
    val is_free_trial: Int,
    val days_left: Int,
    val total_vaccancies: Long,
    val list_data: List<DataX>
)
