/*
 * An IOException becomes one empty Preferences value, so key lookups downstream see nothing
 * stored; every other throwable is rethrown unchanged.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.emitEmptyPreferencesOnJobShareCountError(
	e: Throwable
) {
	if (e is IOException) {
		emit(emptyPreferences())
	} else {
		throw e
	}
}
