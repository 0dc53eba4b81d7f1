/*
 * Holds one user's account record as a single immutable value: access and device tokens, name and
 * contact details, module and subscription status fields, timezone details, membership data and
 * web-flow fields. Being a data class, it gets value equality, hashing, copy and toString.
 */
package com.syvitra.data.model

/**
 * Fields declared without a default must be passed on every construction. Every field with a
 * default is nullable and falls back to null, so readers must handle null for those fields.
 */
data class Data(

    val access_token: String,
    val country_code: String,
    val device_token: String,
    val device_type: String,
    val email_id: String,
    val first_name: String,
    val language_id: Int,
    val last_name: String,
    val otp_verified: Int,
    val phone_number: String,
    val mobile_number:String,
    val user_id: Int,
    val is_pledge:Int,
    val profile_picture:String? = null,
    val is_pt_completed:Int? = null,
    val pt_popup:Int? = null,
    val is_cv_completed:Int? = null,
    val nationality_name:String? = null,
    val created_at:String? = null,
    val updated_at:String? = null,
    val is_deleted:Int? = null,
    val sms_otp_expire:String? = null,
    val he_secret_key:String? = null,
    val he_passcode:String? = null,
    val pre_assessment_test:String? = null,
    val mid_assessment_test:String? = null,
    val post_assessment_test:String? = null,
    val job_module:Int,
    val courses_module:Int,
    val is_subscribed:Int,
    val is_free_trial:Int,
    val basic_profile_completion:Int? = null,
    val work_profile_completion:Int? = null,
    val education_profile_completion:Int? = null,
    val resume_upload_count:Int? = null,
    val country_living_in_id:Int? = null,
    val timezone_id:String,
    val timezone_name:String,
    val timezone_offset:String,
    val timezone_code:String,
    val days_left:String,
    val membership_status:String,
    val login_via_web_flow_once:Int,
    val web_flow:Int,
    val web_flow_verified:Int,
    val web_flow_eligibility:Int,

    val web_flow_exp_edu:Int

)
