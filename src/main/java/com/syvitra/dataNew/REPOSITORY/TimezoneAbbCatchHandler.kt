package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Reading errors fall back to empty preferences; anything else is rethrown.
suspend fun FlowCollector<Preferences>.handleTimezoneAbbError(e: Throwable) {
    // Every key then reads as null downstream instead of the flow failing.
    if (e is IOException) emit(emptyPreferences()) else throw e
}
