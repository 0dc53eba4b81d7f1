/*
 * Extracts the stored email from a Preferences flow. The catch handler recovers only from
 * IOException and leaves other failures to the collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Flow helpers for [MyUserPreferencesRepository.KEY_EMAIL].
 */
internal suspend fun FlowCollector<Preferences>.emailCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}

/**
 * Yields null both when no email is stored and after an I/O recovery.
 */
internal fun Flow<Preferences>.emailMap(): Flow<String?> =
    map { it[MyUserPreferencesRepository.KEY_EMAIL] }
