/*
 * Holds one education entry as a mutable value: institute, course and major, country and city, and
 * the years it spans.
 */
package com.syvitra.data.model.education

/**
 * Only the five nullable fields default to null, so every other parameter must be passed; equals,
 * hashCode and copy cover all eighteen properties.
 */
data class SchoolDetail(
    var course_id: Int? = null,
    var course_name: String,
    var description: String,
    var id: Int,
    var institute_name: String,
    var institute_type: Int,
    var is_current: Int,
    var year_from: String,
    var year_to: String,
    var course_major_id: Int? = null,
    var course_major_name: String? = null,
    var country_id: Int? = null,
   var country_name:String? = null,
    var city: String,
    var course_other_text: String,
    var course_major_other_text: String,
    var major_course_name: String,
    var major_cousre_name_from_list: Int
)
