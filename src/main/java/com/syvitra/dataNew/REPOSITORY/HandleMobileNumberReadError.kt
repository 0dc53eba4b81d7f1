/*
 * Turns an IOException into one empty Preferences snapshot, so readers see no stored values; any
 * other throwable is rethrown unchanged.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.handleMobileNumberReadError(e: Throwable) {
    if (e is IOException) {
        val mVal = emptyPreferences()
        emit(mVal)
    } else {
        throw e
    }
}
