package com.syvitra.data.model.myJobs

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the data section of the MyJobs API response.
 */
data class MyJobsData(
    @field:SerializedName("list_count")
    val listCount: Int,

    @field:SerializedName("is_subscribed")
    val is_subscribed: Int,

    @field:SerializedName("is_free_trial")
    val is_free_trial: Int,

    @field:SerializedName("list_data")
    val listData: List<MyJobDto>
)
