package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for retrieving the stored HE key
 * Returns null if not set
 */
class HeKeyFlow(private val preferencesFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call wraps the downstream collector anew, so no state is shared between
        // collectors.
        preferencesFlow.collect(HeKeyFlowCollector(collector))
    }
}
