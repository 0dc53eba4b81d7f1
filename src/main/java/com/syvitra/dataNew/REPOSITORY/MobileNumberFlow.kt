/*
 * Exposes a Preferences flow as a cold flow of the mobile number: each collect call collects
 * upstream again through a fresh MobileNumberCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberFlow(private val upstream: Flow<Preferences>) : Flow<String?> {


    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MobileNumberCollector<String?>(collector))
    }


}
