/*
 * Converts each emitted preferences snapshot into the stored passcode string for the downstream
 * collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HePasscodeMapCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key, or the empty preferences sent after a read failure, reaches downstream as
        // null.
        return downstream.emit(value[MyUserPreferencesRepository.KEY_HE_PASSCODE])
    }
}
