/*
 * Reads the mobile number key from each Preferences snapshot and forwards it to the downstream
 * collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {


    override suspend fun emit(value: Preferences) {
        // If the key is absent, such as in an empty snapshot, this emits null.
        downstream.emit(value[MyUserPreferencesRepository.KEY_MOBILE_NUMBER])
    }


}
