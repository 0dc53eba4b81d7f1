/*
 * On an IOException, emits a single empty Preferences snapshot so collection goes on with nothing
 * stored; every other throwable is rethrown.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.handleNonceReadError(e: Throwable) {
    if (e is IOException) {
        val mVal = emptyPreferences()
        emit(mVal)
    } else {
        throw e
    }
}
