/*
 * Reads the education completion string from a Preferences flow. The catch handler must run
 * upstream of the map because it emits Preferences, not strings.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Flow helpers for [MyUserPreferencesRepository.KEY_EDUCATION_COMPLETION].
 */
internal suspend fun FlowCollector<Preferences>.educationCompletionCatch(
    e: Throwable,
) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Any other error, including cancellation, is rethrown and ends the flow.
        throw e
    }
}

internal fun Flow<Preferences>.educationCompletionMap(): Flow<String?> =
    map { it[MyUserPreferencesRepository.KEY_EDUCATION_COMPLETION] }
