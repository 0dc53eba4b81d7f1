/*
 * One job listing: brand, location, industry, title, salary range, experience and position count.
 */
package com.syvitra.data.model.jobs

data class DataX(
    val brand_name: String,
    val city: String,
    val country: Int,
    val industry: Int,
    val country_name: String,
    val industry_name: String,
    val created_at: String,
    val experience: String,
    val fixed_salary: Double,
    val job_id: Int,
    val job_title: Int,
    val no_of_positions: Int,
    val job_title_text: String,
    val max_salary: Double,
    val min_salary: Double,
    val salary_type: Int,
    val work_experience_id: Int,
    val is_confidential: Int? = null,
    val jobStatus: Int? = null
)
