/*
 * Pairs a status code and message with accepted candidate entries.
 */
package com.syvitra.data.model.interviewAcceptedCandidatesList

data class AcceptedCandidateList(val code : Int, val data : List<CandidateData>, val message : String)
