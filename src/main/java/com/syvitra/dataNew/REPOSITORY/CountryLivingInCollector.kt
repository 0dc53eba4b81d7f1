/*
 * Forwards the KEY_COUNTRY_LIVING_IN value of each Preferences snapshot to a String? collector, or
 * null when that key is unset.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CountryLivingInCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[MyUserPreferencesRepository.KEY_COUNTRY_LIVING_IN])
    }

}
