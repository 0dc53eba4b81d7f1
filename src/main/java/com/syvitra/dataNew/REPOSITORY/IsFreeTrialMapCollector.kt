/*
 * Forwards, for each Preferences snapshot, the nullable Int stored under the free-trial key to the
 * wrapped collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsFreetrialMapCollector<T>(private val collector: FlowCollector<Int?>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast fails for any non-Preferences value, and an absent key emits null.
        collector.emit((value as Preferences)[MyUserPreferencesRepository.KEY_IS_FREE_TRIAL])
    }
}
