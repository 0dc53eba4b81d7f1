/*
 * Maps each preferences snapshot to the pre-assessment string and emits it to the wrapped
 * collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HePreAssessmentMapCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is unset, so an empty snapshot yields null.
        return downstream.emit(value[MyUserPreferencesRepository.KEY_HE_PRE_ASSESSMENT])
    }
}
