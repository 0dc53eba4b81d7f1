/*
 * Immutable value record of one job: company, title, description and year span.
 */
package com.syvitra.data.model.basicdetail

data class DataXX(
    val company_name: String,
    val description: String,
    val id: Int,
    val is_current: Int,
    val job_id: Int,
    val job_title: String,
    val year_from: Int,
    val year_to: Int
)
