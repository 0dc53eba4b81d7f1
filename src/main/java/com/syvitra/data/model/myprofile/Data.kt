/*
 * Holds one user's profile as an immutable data class: identity and contact details, counters such
 * as interview invites and job offers, Int status flags, timezone fields, and nested lists of
 * college, school, personality, work-experience and preferred-location entries plus one
 * Subscription. Being a data class, it gets generated equals, hashCode, toString and copy, so a
 * changed profile is made with copy.
 */
package com.syvitra.data.model.myprofile

import com.syvitra.data.model.preferredLocations.PreferredLocationsDto

/**
 * Every nullable property defaults to null and may be left out; the non-null ones, including
 * get_preferred_locations and subscription, have no default and must be passed. Adding a non-null
 * property without a default therefore breaks every existing constructor call.
 */
data class Data(
    val address: String? = null,
    val personality_test_level1_status: Int,
    val country_code: String,
    val dob: String? = null,
    val email_id: String,
    val experience: String? = null,
    val experience_id: Int? = null,
    val is_updated_experience: Int? = null,
    val first_name: String,
    val gender_id: Int? = null,
    val gender_name: String? = null,
    val get_college_detials: List<GetCollegeDetial>? = null,
    val get_personality_details: List<GetPersonalityDetail>? = null,
    val get_education_detials: List<GetSchoolDetial>? = null,
    val interview_completed: Int,
    val interview_invites: Int,
    val introduction_video: String? = null,
    val is_block: Int,
    val is_deleted: Int,
    val is_passport_valid: Int? = null,
    val job_applications: Int,
    val job_offers: Int,
    val jobs_accepted: Int,
    val last_name: String,
    val people_uplifted: Int,
    val phone_number: String,
    val mobile_number: String,
    val profile_picture: String? = null,
    val refrels_code: String? = null,
    val user_id: Int,
    val he_secret_key: String? = null,
    val he_passcode: String? = null,
    val pre_assessment_test: String? = null,
    val mid_assessment_test: String? = null,
    val post_assessment_test: String? = null,
    val work_experience: List<WorkExperience>? = null,
    val get_preferred_locations: List<PreferredLocationsDto>,
    val signup_type: Int,
    val job_module: Int,
    val courses_module: Int,
    val is_subscribed: Int,
    val is_free_trial: Int,
    val otp_verified: Int,
    val is_pledge: Int,
    val basic_profile_completion: Int? = null,
    val work_profile_completion: Int? = null,
    val education_profile_completion: Int? = null,
    val resume_upload_count: Int,
    val country_living_in_id: Int,
    val timezone_id: String,
    val timezone_name: String,
    val timezone_offset: String,
    val timezone_code: String,
    val days_left: String,
    val subscription: Subscription
)
