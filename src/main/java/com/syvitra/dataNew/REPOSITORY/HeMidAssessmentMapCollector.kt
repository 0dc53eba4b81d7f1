/*
 * Turns each preferences snapshot into the mid-assessment string and forwards it downstream.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HeMidAssessmentMapCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Forwards null when the key is absent, including for the empty preferences emitted after
        // a read IOException.
        return downstream.emit(value[MyUserPreferencesRepository.KEY_HE_MID_ASSESSMENT])
    }
}
