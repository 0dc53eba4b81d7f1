/*
 * Pairs a person's college detail list with their school detail list.
 */
package com.syvitra.data.model.basicdetail

data class DataX(
    val college_details: List<CollegeDetail>,
    val school_details: List<SchoolDetail>
)
