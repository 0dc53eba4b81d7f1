/*
 * Forwards the string set stored under one key from each Preferences snapshot downstream.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class JobOpenCountCollector(
	private val collector: FlowCollector<Set<String>?>
) : FlowCollector<Preferences> {

	override suspend fun emit(value: Preferences) {
		// A missing key, as in an empty snapshot, emits null.
		collector.emit(value[MyUserPreferencesRepository.KEY_JOB_OPEN_COUNT])
	}

}
