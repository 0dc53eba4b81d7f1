/*
 * Presents a preferences flow as a String? flow: each collect wraps the downstream collector in
 * UserIdMappedCollector and collects the source with it.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdMappedFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(UserIdMappedCollector(collector))
    }
}
