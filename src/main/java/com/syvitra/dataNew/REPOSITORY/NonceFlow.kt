/*
 * Maps a Preferences flow to nonce strings; every collect call starts a new upstream collection
 * wrapped in its own NonceCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonceFlow(private val upstream: Flow<Preferences>) : Flow<String?> {


    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(NonceCollector<String?>(collector))
    }


}
