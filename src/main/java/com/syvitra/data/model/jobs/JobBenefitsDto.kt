/*
 * Gson reads a job benefit from the "text" and "benefit_id" keys, and fields whose keys are absent
 * remain null.
 */
package com.syvitra.data.model.jobs

import com.google.gson.annotations.SerializedName

data class JobBenefitsDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("benefit_id")
    val benefitId: Int? = null
)
