/*
 * Maps each upstream preferences snapshot, in order, to its KEY_TIMEZONE value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class TimezoneMappedFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect {
            val result = it[MyUserPreferencesRepository.KEY_TIMEZONE]
            // Each snapshot is emitted again even if the value is unchanged, since nothing here
            // filters duplicates.
            collector.emit(result)
        }
    }
}
