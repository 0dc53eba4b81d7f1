/*
 * Gson request body for updating preferred locations; all three fields are nullable with null
 * defaults, so callers can omit any.
 */
package com.syvitra.data.model

import com.google.gson.annotations.SerializedName

data class UpdatePreferredLocationRequest(
    @SerializedName("choose_preferred_location_id")
    var choose_preferred_location_id: Int? = null,
    @SerializedName("language_id")
    var languageId: Int? =null,
    @SerializedName("preferred_location_id")
    var preferredLocationId: List<Int>? = null,
)
