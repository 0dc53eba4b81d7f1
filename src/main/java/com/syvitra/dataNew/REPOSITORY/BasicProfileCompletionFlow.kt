/*
 * Presents a Preferences flow as a String? flow. Each collect call collects the source again
 * through a fresh BasicProfileCompletionCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasicProfileCompletionFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(BasicProfileCompletionCollector(collector))
    }

}
