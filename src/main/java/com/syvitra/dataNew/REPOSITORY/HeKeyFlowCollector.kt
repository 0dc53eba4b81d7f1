/*
 * Maps each preferences snapshot to its HE key entry and emits it downstream, one value per
 * snapshot, or null when unset.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts HE key from preferences flow
 */
class HeKeyFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        collector.emit(preferences[MyUserPreferencesRepository.KEY_HE_KEY])
    }
}
