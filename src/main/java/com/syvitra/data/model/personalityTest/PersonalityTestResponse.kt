/*
 * Carries a status code and message with optional personality details, null when absent.
 */
package com.syvitra.data.model.personalityTest

import com.syvitra.data.model.myprofile.GetPersonalityDetail

data class PersonalityTestResponse(
    val code:Int,
    val message:String,
    val get_personality_details: GetPersonalityDetail? = null
)
