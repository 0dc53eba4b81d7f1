/*
 * Turns a flow of preferences into a flow of the nullable saved answers string by wrapping each
 * downstream collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedAnswersMap(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call starts a fresh collection of the source flow, with its own mapping
        // collector.
        source.collect(SavedAnswersMapCollector(collector))
    }
}
