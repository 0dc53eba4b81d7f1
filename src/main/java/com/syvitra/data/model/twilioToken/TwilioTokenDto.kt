/*
 * Gson-mapped identity, room and token strings; each stays null when its JSON key is absent.
 */
package com.syvitra.data.model.twilioToken

import com.google.gson.annotations.SerializedName

data class TwilioTokenDto(
    @SerializedName("identity") val identity: String? = null,
    @SerializedName("room")     val room: String? = null,
    @SerializedName("token")    val token: String? = null
)
