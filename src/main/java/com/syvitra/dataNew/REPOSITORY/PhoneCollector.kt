/*
 * Extracts the phone key from each incoming Preferences snapshot and emits it downstream, emitting
 * null if it is missing.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PhoneCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {


    override suspend fun emit(value: Preferences) {
        downstream.emit(value[MyUserPreferencesRepository.KEY_PHONE])
    }


}
