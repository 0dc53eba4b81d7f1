/*
 * Turns an error from a preferences flow into output for its collector, so only I/O failures keep
 * the stream going.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.emitEmptyPreferencesOnJobOpenCountError(
	e: Throwable
) {
	if (e is IOException) {
		emit(emptyPreferences())
	} else {
		throw e
	}
}
