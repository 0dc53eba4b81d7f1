/*
 * Carries a tag's display texts and two integer priorities, basePriority and priority, read by
 * Gson. A missing key leaves its Int null, so check it before comparing.
 */
package com.syvitra.data.model.helloEnglish.courseList

import com.google.gson.annotations.SerializedName

data class TagInfo(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("appString")
    val appString: String? = null,
    @SerializedName("basePriority")
    val basePriority: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("priority")
    val priority: Int? = null
)
