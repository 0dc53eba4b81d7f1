package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for retrieving the stored number of free trial days
 * Returns null if not set
 */
class FreeTrialDaysFlow(private val preferencesFlow: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Null means the value was never stored, which is distinct from a stored zero days.
        preferencesFlow.collect(FreeTrialDaysFlowCollector(collector))
    }
}
