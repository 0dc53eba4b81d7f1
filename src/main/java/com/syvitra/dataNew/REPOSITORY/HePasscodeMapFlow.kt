/*
 * Presents the passcode entry as a nullable string flow on top of the preferences flow.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HePasscodeMapFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect subscribes to upstream anew through a fresh mapping collector bound to this
        // caller.
        upstream.collect(HePasscodeMapCollector(collector))
    }
}
