/*
 * Asks the fragment's view model for a Twilio token, passing the fragment's token.
 */
package com.syvitra.ui.main.view.fragments.job

import com.google.gson.JsonObject

fun JobDetailFragment.requestTwilioToken(requestJson : JsonObject) {
    viewModel.getTwilioToken(requestJson, token)
}
