/*
 * Derives a flow of the stored open-count string set; each collect call subscribes to upstream
 * anew and emits that key's value or null.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JobOpenCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<String>?> {

    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        upstream.collect(JobOpenCountCollector(collector))
    }

}
