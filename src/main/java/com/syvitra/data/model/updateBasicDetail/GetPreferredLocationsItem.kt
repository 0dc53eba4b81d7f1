/*
 * Gson-mapped preferred location entry holding a name, an icon reference and an id, all kept as
 * nullable strings.
 */
package com.syvitra.data.model.updateBasicDetail

import com.google.gson.annotations.SerializedName

data class GetPreferredLocationsItem(

	@field:SerializedName("preferred_location_name")
	val preferredLocationName: String? = null,

	@field:SerializedName("preferred_location_icon")
	val preferredLocationIcon: String? = null,

	@field:SerializedName("preferred_location_id")
	val preferredLocationId: String? = null
)
