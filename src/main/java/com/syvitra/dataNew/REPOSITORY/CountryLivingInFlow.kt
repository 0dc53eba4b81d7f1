/*
 * Maps a Preferences flow to a String? flow of KEY_COUNTRY_LIVING_IN values by collecting the
 * source through CountryLivingInCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryLivingInFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(CountryLivingInCollector(collector))
    }

}
