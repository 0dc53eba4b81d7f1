/*
 * Exposes a Preferences flow as a flow of language names. Each collect call starts its own
 * upstream collection, wrapped in a fresh LanguageNameMapCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageNameMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {

        upstream.collect(
            LanguageNameMapCollector(
                downstream = collector
            )
        )
    }
}
