package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an IOException; other errors are rethrown.
internal suspend fun handleIsFreeTrialError(
    collector: FlowCollector<Preferences>,
    e: Throwable
) {
    if (e is IOException) {
        // Empty preferences make every key read as null, so downstream sees missing values instead
        // of an error.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
