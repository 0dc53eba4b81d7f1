/*
 * Forwards the nonce value of every Preferences snapshot to the downstream collector, or null when
 * that key is unset.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NonceCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {


    override suspend fun emit(value: Preferences) {
        downstream.emit(value[MyUserPreferencesRepository.KEY_NONCE])
    }


}
