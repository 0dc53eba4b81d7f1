package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call re-collects upstream, and each Preferences snapshot goes through
 * MemberShipDaysMapCollector to collector.
 */
class MemberShipDaysFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MemberShipDaysMapCollector(collector))
    }

}
