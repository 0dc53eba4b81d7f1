/*
 * On an IOException, emits one empty snapshot so the HE key reads as null.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for HE key flow
 */
internal suspend fun FlowCollector<in Preferences>.handleHeKeyError(exception: Throwable) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        // Any other failure is rethrown and ends collection.
        throw exception
    }
}
