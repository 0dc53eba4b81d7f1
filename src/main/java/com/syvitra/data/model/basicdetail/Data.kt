/*
 * Holds one person's basic profile record as an immutable data class: name, contact, birth date,
 * gender, nationality, residence, timezone, completion counters and status flags, plus an optional
 * list of preferred locations.
 */
package com.syvitra.data.model.basicdetail

import com.syvitra.data.model.preferredLocations.PreferredLocationsDto

/**
 * Only the nullable properties default to null, so callers may leave them out; every other
 * property, including the Int flags and completion counts, must be passed explicitly.
 */
data class Data(
    val country_code: String,
    val nationality_name: String,
    val dob: String,
    val email_id: String,
    val first_name: String,
    val gender_id: Int,
    val gender_name: String,
    val introduction_video: String,
    val is_block: Int,
    val is_deleted: Int,
    val is_passport_valid: Int?=null,
    val last_name: String,
    val phone_number: String,
    val profile_completion: Int,
    val basic_profile_completion: Int,
    val profile_picture: String,
    val state: String?=null,
    val street_address: String?=null,
    val nationality: Int,
    val city: String?=null,
    val number_of_dependents: String?=null,
    val country_living_in_id: Int,
    val country_living_in_name: String?=null,
    val choose_preferred_location_id: Int,
    val get_preferred_locations: List<PreferredLocationsDto>?=null,
    val timezone_id: Int,
    val timezone_name: String,
    val timezone_offset: String,
    val timezone_code: String
)
