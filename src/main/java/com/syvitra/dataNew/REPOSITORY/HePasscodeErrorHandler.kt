package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read failures fall back to empty preferences; any other error is rethrown.
internal suspend fun FlowCollector<Preferences>.hePasscodeErrorHandler(e: Throwable) {
    // Only IOException is swallowed; cancellation and other errors still propagate to the
    // collector.
    if (e is IOException) {
        // Empty preferences make every key read null, so downstream continues.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
