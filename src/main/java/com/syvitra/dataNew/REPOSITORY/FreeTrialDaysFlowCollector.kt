package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts free trial days from preferences flow
 */
class FreeTrialDaysFlowCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // No default is applied here, so an absent key reaches the consumer as null.
        collector.emit(preferences[MyUserPreferencesRepository.KEY_FREE_TRIAL_DAYS])
    }
}
