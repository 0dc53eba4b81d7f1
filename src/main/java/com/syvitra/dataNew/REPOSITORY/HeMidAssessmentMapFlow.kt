/*
 * Exposes the mid-assessment value as its own string flow, driven by the preferences flow.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeMidAssessmentMapFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collection wraps the caller's collector and re-collects upstream, so there is no
        // shared state.
        upstream.collect(HeMidAssessmentMapCollector(collector))
    }
}
