/*
 * Reads the membership-days value from each Preferences snapshot as a nullable String and passes
 * it downstream. A snapshot without that key yields null.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MemberShipDaysMapCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        downstream.emit(
            value[MyUserPreferencesRepository.KEY_MEMBER_SHIP_DAYS]
        )
    }
}
