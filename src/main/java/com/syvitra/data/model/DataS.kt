/*
 * Groups profile_completion, two popup status Ints, the email, passcode and accessToken strings.
 */
package com.syvitra.data.model

data class DataS(
    val profile_completion: Int,
    val candidate_email_id: String,
    val passcode: String,
    val accessToken: String,
    val guiding_popup_status: Int,
    val free_trial_popup_status: Int
)
