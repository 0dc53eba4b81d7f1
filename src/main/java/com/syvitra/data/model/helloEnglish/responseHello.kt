/*
 * Nested result read from response_hello inside fetchTestScoreRes: level, error, testType and
 * status, all strings that stay null when their key is absent.
 */
package com.syvitra.data.model.helloEnglish

import com.google.gson.annotations.SerializedName

data class responseHello(
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("testType")
    val testType: String? = null,
    @SerializedName("status")
    val status: String? = null
)
