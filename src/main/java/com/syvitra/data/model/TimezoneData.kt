/*
 * Binds id, name, country_id, timezone_code and offset through Gson SerializedName; all fields
 * default to null, with offset kept as text.
 */
package com.syvitra.data.model

import com.google.gson.annotations.SerializedName

data class TimezoneData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("country_id")
    var countryId: Int? = null,
    @SerializedName("timezone_code")
    var timezoneCode: String? = null,
    @SerializedName("offset")
    var offset: String? = null
)
