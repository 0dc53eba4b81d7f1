/*
 * Profile data model whose snake_case property names double as JSON keys. Non-null fields sit
 * alongside nullable ones defaulting to null, such as completion values and preferred locations.
 */
package com.syvitra.data.model

import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto

/**
 * Building it in code requires every non-null field, including the timezone strings and both
 * detail lists; only nullable fields have defaults.
 */
data class UserCompleteProfileDetails(
    val country_code: String,
    val email_id: String,
    val first_name: String,
    val language_id: Int,
    val last_name: String,
    val phone_number: String,
    val mobile_number: String,
    val user_id: Int,
    val profile_picture: String?=null,
    val nationality_name: String?=null,
    val basic_profile_completion: Int?=null,
    val work_profile_completion: Int?=null,
    val education_profile_completion: Int?=null,
    val country_living_in_id: Int?=null,
    val timezone_id: String,
    val timezone_name: String,
    val timezone_offset: String,
    val timezone_code: String,
    val get_preferred_locations: List<PreferredLocationsDto>? = null,
    val education_details: List<SchoolDetail>,
    val work_details: List<WorkDetail>
)
