/*
 * Maps a Preferences flow to a flow of the subscribed Int, with one value for each upstream
 * emission.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribedMapFlow(private val source: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(SubscribedMapCollector<Any>(collector))
    }
}
