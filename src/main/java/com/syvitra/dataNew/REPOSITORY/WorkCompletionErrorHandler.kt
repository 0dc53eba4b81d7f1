package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private class WorkCompletionErrorHandler(){
    // Read failures fall back to empty preferences; any other error is rethrown.
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Downstream then reads every key as null instead of failing. Other errors still end the
        // flow.
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw cause
        }
    }
}
