/*
 * Turns a preferences flow into a flow of the FCM token, with one value for each emitted snapshot.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for retrieving the stored FCM token
 */
class FcmTokenFlow(private val dataStorePrefsFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val preferencesFlowCollector = FcmTokenFlowCollector(collector)
        // Collecting this flow collects the upstream, and a missing key yields null.
        dataStorePrefsFlow.collect(preferencesFlowCollector)
    }
}
