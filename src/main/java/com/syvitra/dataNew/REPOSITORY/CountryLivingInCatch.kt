package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown
internal suspend fun FlowCollector<Preferences>.countryLivingInCatch(it: Throwable) {
    if (it is IOException) {
        // Every IOException subtype is handled alike; downstream then reads null for every key.
        emit(emptyPreferences())
    } else {
        throw it
    }
}
