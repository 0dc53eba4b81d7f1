/*
 * Maps a Preferences stream to the nullable Int stored under the job module visibility key by
 * wrapping each collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JobModuleVisibilityFlow(
	private val upstream: Flow<Preferences>
) : Flow<Int?> {

	override suspend fun collect(collector: FlowCollector<Int?>) {
		upstream.collect(JobModuleVisibilityCollector(collector))
	}

}
