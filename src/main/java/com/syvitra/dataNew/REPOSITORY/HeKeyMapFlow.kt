/*
 * Adapts a preferences flow into a flow of nullable strings by routing each upstream emission
 * through a HeKeyFlowCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeKeyMapFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call builds a new wrapper and subscribes to upstream again.
        upstream.collect(HeKeyFlowCollector(collector))
    }
}
