/*
 * Reduces each Preferences snapshot to the string set under the job share count key before passing
 * it downstream.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class JobShareCountCollector(
	private val collector: FlowCollector<Set<String>?>
) : FlowCollector<Preferences> {

	override suspend fun emit(value: Preferences) {
		collector.emit(value[MyUserPreferencesRepository.KEY_JOB_SHARE_COUNT])
	}

}
