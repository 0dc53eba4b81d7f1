/*
 * Reads the courses module visibility setting from a Preferences flow. The catch handler emits
 * Preferences, so it must be applied before the map step.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Flow helpers for [MyUserPreferencesRepository.KEY_COURSES_MODULE_VISIBILITY].
 */
internal suspend fun FlowCollector<Preferences>.coursesModuleVisibilityCatch(
    e: Throwable,
) {
    // An I/O read failure becomes empty preferences, so the mapped value comes out null.
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}

internal fun Flow<Preferences>.coursesModuleVisibilityMap(): Flow<Int?> =
    map { it[MyUserPreferencesRepository.KEY_COURSES_MODULE_VISIBILITY] }
