package com.syvitra.data.model.myJobs

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a job item in the MyJobs response.
 */
data class MyJobDto(
    @field:SerializedName("country")
    val country: Int? = null,

    @field:SerializedName("no_of_positions")
    val numberOfPositions: Int? = null,

    @field:SerializedName("industry_name")
    val industryName: String? = null,


    @field:SerializedName("city")
    val city: String? = null,

    @field:SerializedName("job_title_text")
    val jobTitleText: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("user_applied_at")
    val userAppliedAt: String? = null,

    @field:SerializedName("brand_name")
    val brandName: String? = null,

    @field:SerializedName("interview_status")
    val interviewStatus: Int? = null,

    @field:SerializedName("experience")
    val experience: String? = null,

    @field:SerializedName("is_waiting")
    val isWaiting: Int? = null,

    @field:SerializedName("job_status")
    val jobStatus: Int? = null,

    @field:SerializedName("work_experience_id")
    val workExperienceId: Int? = null,

    @field:SerializedName("max_salary")
    val maxSalary: Double,

    @field:SerializedName("job_id")
    val jobId: Int? = null,

    @field:SerializedName("applied_status")
    val appliedStatus: Int? = null,

    @field:SerializedName("country_name")
    val countryName: String? = null,

    @field:SerializedName("min_salary")
    val minSalary: Double,

    @field:SerializedName("application_status")
    val applicationStatus: Int? = null,

    @field:SerializedName("fixed_salary")
    val fixedSalary: Double,

    @field:SerializedName("salary_offered")
    val salary_offered: Double,

    @field:SerializedName("salary_type")
    val salaryType: Int? = null,

    @field:SerializedName("job_title")
    val jobTitle: Int? = null,

    @field:SerializedName("hired_status")
    val hiredStatus: Int? = null,

    @field:SerializedName("is_reinvite")
    val isReInvite: Int=0,

    @field:SerializedName("is_confidential")
    val is_confidential: Int=0,

    @field:SerializedName("ai_rejected")
    val ai_rejected: Int=0,

    @field:SerializedName("gemini_candidate_reason")
    val gemini_candidate_reason: String?=null,
)
