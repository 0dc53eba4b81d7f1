/*
 * Describes one preferred location read from JSON. It adds an isChecked flag, which has no
 * SerializedName annotation, defaults to false and can be changed after parsing.
 */
package com.syvitra.data.model.preferredLocations

import com.google.gson.annotations.SerializedName

data class PreferredLocationsDto(
    @SerializedName("preferred_location_name")
    val preferredLocationName: String? = null,
    @SerializedName("preferred_location_icon")
    val preferredLocationIcon: String? = null,
    @SerializedName("preferred_location_id")
    val preferredLocationId: Int? = null,

    var isChecked: Boolean = false
)
