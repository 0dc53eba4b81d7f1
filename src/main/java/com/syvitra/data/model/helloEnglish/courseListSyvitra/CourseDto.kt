/*
 * Holds one course entry as Gson decodes it; each property is bound to the JSON key named in its
 * SerializedName, not to its Kotlin name.
 */
package com.syvitra.data.model.helloEnglish.courseListSyvitra

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave nulls, except attemptedUnits: it is a
 * mutable non-null Int starting at 0, which callers may change after decoding.
 */
data class CourseDto(
    @SerializedName("is_enabled") val isEnabled: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("appDeepLink") val appDeepLink: String? = null,
    @SerializedName("instructorName") val instructorName: String? = null,
    @SerializedName("courseHours") val courseHours: Int? = null,
    @SerializedName("courseUnits") val courseUnits: Int? = null,
    @SerializedName("attemptedUnits") var attemptedUnits: Int = 0,
    @SerializedName("units") val units: Int? = null,
    @SerializedName("package_id") val packageId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("courseId") val courseId: String? = null
)
