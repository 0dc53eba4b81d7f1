package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for retrieving user's first name
 * Returns null if name is not set
 */
class FirstNameFlow(private val preferencesFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own upstream collection and receives every preferences
        // snapshot.
        preferencesFlow.collect(FirstNameFlowCollector(collector))
    }
}
