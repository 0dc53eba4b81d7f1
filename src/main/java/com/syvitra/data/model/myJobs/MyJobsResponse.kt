/*
 * Holds a Gson-mapped jobs response: an optional status code, a MyJobsData payload and a message,
 * each defaulting to null.
 */
package com.syvitra.data.model.myJobs

import com.google.gson.annotations.SerializedName

data class MyJobsResponse(@SerializedName("code")
                          val code: Int? = null,
                          @SerializedName("data")
                          val data: MyJobsData? = null,
                          @SerializedName("message")
                          val message: String? = null
)
