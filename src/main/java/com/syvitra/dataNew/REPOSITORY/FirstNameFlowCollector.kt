/*
 * Receives each preferences snapshot and passes only the first-name entry on to the wrapped
 * downstream collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts first name from preferences flow
 */
class FirstNameFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // An absent key gives null.
        collector.emit(preferences[MyUserPreferencesRepository.KEY_FIRST_NAME])
    }
}
