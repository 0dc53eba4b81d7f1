/*
 * One accepted candidate row, tying a user and picture to a job.
 */
package com.syvitra.data.model.interviewAcceptedCandidatesList

data class CandidateData(
    val user_id: Int,
    val full_name: String,
    val job_id: Int,
    val profile_picture: String,
    val duration: Int
)
