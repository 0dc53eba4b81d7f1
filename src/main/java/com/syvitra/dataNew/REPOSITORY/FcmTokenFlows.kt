/*
 * Holds only a catch handler for the FCM token preferences, which replaces an IOException with
 * empty preferences and rethrows every other error.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow helpers for the FCM token preferences.
 */
internal suspend fun FlowCollector<Preferences>.fcmTokenCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
