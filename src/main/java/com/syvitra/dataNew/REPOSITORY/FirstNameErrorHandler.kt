/*
 * Recovers from a failed preferences read: an IOException becomes one empty snapshot, so a
 * first-name lookup then yields null.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for first name flow
 */
internal suspend fun FlowCollector<in Preferences>.handleFirstNameError(exception: Throwable) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        // Other errors, including cancellation, propagate unchanged.
        throw exception
    }
}
