/*
 * Handles read errors for a Preferences flow: an IOException becomes one emitted empty snapshot,
 * while anything else propagates by rethrow.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.handlePhoneReadError(e: Throwable) {
    if (e is IOException) {
        val mVal = emptyPreferences()
        emit(mVal)
    } else {
        throw e
    }
}
