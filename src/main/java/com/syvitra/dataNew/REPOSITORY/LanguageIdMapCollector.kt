/*
 * Reads the language id from each Preferences snapshot and passes it downstream. A snapshot
 * without that key yields null, so downstream sees null rather than an error.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LanguageIdMapCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        downstream.emit(
            value[MyUserPreferencesRepository.KEY_LANGUAGE_ID]
        )
    }
}
