package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value stored under [MyUserPreferencesRepository.KEY_JOB_MODULE_VISIBILITY] for each preferences snapshot.
 */
internal class JobModuleVisibilityCollector(
	private val collector: FlowCollector<Int?>
) : FlowCollector<Preferences> {

	/**
	 * A missing key emits null rather than a default, so collectors must handle null.
	 */
	override suspend fun emit(value: Preferences) {
		collector.emit(value[MyUserPreferencesRepository.KEY_JOB_MODULE_VISIBILITY])
	}

}
