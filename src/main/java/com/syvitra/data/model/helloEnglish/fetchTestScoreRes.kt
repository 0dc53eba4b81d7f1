/*
 * Top-level reply holding a code and message as strings, plus a nested responseHello read from the
 * snake_case key response_hello.
 */
package com.syvitra.data.model.helloEnglish

import com.google.gson.annotations.SerializedName

data class fetchTestScoreRes(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("response_hello")
    val response_hello: responseHello? = null
)
