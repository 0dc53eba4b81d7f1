package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts the FCM token from preferences flow
 */
class FcmTokenFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key emits null rather than throwing, so consumers must handle an unset token.
        collector.emit(preferences[MyUserPreferencesRepository.KEY_FCM_TOKEN])
    }
}
