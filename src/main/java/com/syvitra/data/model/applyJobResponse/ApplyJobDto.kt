/*
 * Gson-mapped payload carrying one id, read from JSON key "id" and null when absent.
 */
package com.syvitra.data.model.applyJobResponse

import com.google.gson.annotations.SerializedName

data class ApplyJobDto(
    @SerializedName("id")
    val id: Int? = null
)
