/*
 * Holds one work-experience entry; being a data class, equality and copy follow its fields.
 */
package com.syvitra.data.model.myprofile

/**
 * Only tasks and job_title_name lack defaults, so every construction must pass them.
 */
data class WorkExperience(
    val company_name: String?=null,
    val description: String?=null,
    val id: Int?=null,
    val industry_name: String?=null,
    val is_current: Int?=null,
    val job_title: String?=null,
    val year_from: String?=null,
    val year_to: String?=null,
    val country_name: String?=null,
    val city: String?=null,
   val job_title_other_text: String?=null,
    var industry_other_text: String?= null,
   var tasks: String,
   var job_title_name:String
)
