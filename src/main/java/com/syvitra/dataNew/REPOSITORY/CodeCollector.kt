/*
 * Maps each Preferences snapshot to its KEY_CODE entry and passes it on, emitting null when the
 * key is missing.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CodeCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[MyUserPreferencesRepository.KEY_CODE])
    }

}
