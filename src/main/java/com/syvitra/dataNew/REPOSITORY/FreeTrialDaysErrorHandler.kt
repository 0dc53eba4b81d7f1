/*
 * Recovers the free trial days preferences flow: an IOException is replaced by one empty snapshot,
 * so the days value reads as null.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for free trial days flow
 */
internal suspend fun FlowCollector<in Preferences>.handleFreeTrialDaysError(exception: Throwable) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
