/*
 * Describes one referral entry as Gson reads it: job id, referral code, id, job title and status.
 */
package com.syvitra.data.model.referrals

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class ReferralsListDto(
    @SerializedName("job_id")
    val jobId: Int? = null,

    @SerializedName("referral_code")
    val referralCode: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("job_title")
    val jobTitle: String? = null,

    @SerializedName("status")
    val status: Int? = null
)
