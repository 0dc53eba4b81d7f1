/*
 * Describes one interview entry, with Gson mapping each snake_case JSON key onto a camelCase
 * property through SerializedName. Dates and creation time stay raw strings, and almost every
 * property is nullable, so readers must handle missing values.
 */
package com.syvitra.data.model.interview

import com.google.gson.annotations.SerializedName

data class InterviewListDto(
    @SerializedName("interview_start_date")
    val interviewStartDate: String? = null,
    @SerializedName("interview_end_date")
    val interviewEndDate: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("job_id")
    val jobId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("room_name")
    val roomName: String? = null,
    @SerializedName("employer_profile_picture")
    val employerProfilePicture: String? = null,
    @SerializedName("employer_name")
    val employerName: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("brand_name")
    val brandName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("interview_call_link")
    val interviewCallLink: String? = null,
    @SerializedName("twilio_token")
    val twilioToken: String? = null,
    @SerializedName("job_title")
    val jobTitle: String? = null,

    @SerializedName("is_reinvite")
    val isReInvite: Int = 0,

    @SerializedName("group_id")
    val group_id: Int? = null,

)
