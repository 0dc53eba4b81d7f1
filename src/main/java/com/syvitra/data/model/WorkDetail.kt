/*
 * Holds one entry of a work history as a mutable record, and WorkExperienceParam carries a list of
 * these.
 */
package com.syvitra.data.model

/**
 * Every property is var, so fields can be changed after construction; only industry_id, country_id
 * and city accept null, and they default to null when omitted.
 */
data class WorkDetail(
    var company_name: String,
    var description: String,
    var id: Int,
    var is_current: Int,
    var job_id: Int,
    var job_title: String,
    var year_from: String,
    var year_to: String,
    var job_title_other_text: String,
    var industry_other_text: String,
    var industry_id: Int? = null,
    var country_id: Int? = null,
    var city: String? = null,
    var industry_name: String,
    var country_name: String,
    var tasks: String,
    var job_title_name: String,
    var job_title_from_list: Int,
    var edit_job_title: String,
    var edit_description: String
)
