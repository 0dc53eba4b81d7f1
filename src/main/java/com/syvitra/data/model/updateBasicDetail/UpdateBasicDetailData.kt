/*
 * Carries a preferred locations list and a profile completion integer; profile_completion has no
 * default, so when its key is missing Gson reads it as 0.
 */
package com.syvitra.data.model.updateBasicDetail

import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.google.gson.annotations.SerializedName

data class UpdateBasicDetailData(

	@field:SerializedName("get_preferred_locations")
	val getPreferredLocations: List<PreferredLocationsDto>? = null,
	@SerializedName("profile_completion") val profile_completion: Int

)
