/*
 * On an IOException, emits an empty Preferences snapshot so lookups read null; any other error
 * propagates to the caller.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.emitEmptyPreferencesOnLanguageIdError(e: Throwable) {
	if (e is IOException) {
		emit(emptyPreferences())
	} else {
		throw e
	}
}
