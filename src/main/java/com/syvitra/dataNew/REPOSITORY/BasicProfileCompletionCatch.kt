package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown
internal suspend fun FlowCollector<Preferences>.basicProfileCompletionCatch(it: Throwable) {
    if (it is IOException) {
        // Empty preferences make every key read as null instead of surfacing the error.
        emit(emptyPreferences())
    } else {
        throw it
    }
}
