/*
 * Subscribes to upstream only when collected, emitting one nullable string set for each
 * Preferences snapshot received.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JobShareCountFlow(
	private val upstream: Flow<Preferences>
) : Flow<Set<String>?> {

	override suspend fun collect(collector: FlowCollector<Set<String>?>) {
		upstream.collect(JobShareCountCollector(collector))
	}

}
