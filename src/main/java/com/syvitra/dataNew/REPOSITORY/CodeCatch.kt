package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown
internal suspend fun FlowCollector<Preferences>.codeCatch(it: Throwable) {
    if (it is IOException) {
        // Every key then reads as null, so downstream code sees no exception.
        emit(emptyPreferences())
    } else {
        throw it
    }
}
