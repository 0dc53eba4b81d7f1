/*
 * Forwards each Preferences snapshot to a String? collector as just its basic profile completion
 * entry, or null when that key is unset.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BasicProfileCompletionCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[MyUserPreferencesRepository.KEY_BASIC_PROFILE_COMPLETION])
    }

}
