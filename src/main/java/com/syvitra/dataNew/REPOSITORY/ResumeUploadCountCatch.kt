/*
 * Error handler for a flow of preferences: an IOException becomes one empty preferences value, and
 * any other error propagates.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.resumeUploadCountCatch(e: Throwable) {
    // Emitting empty preferences lets later key lookups yield null instead of failing the flow.
    if (e is IOException) emit(emptyPreferences()) else throw e
}
