/*
 * Handles a failure from a Preferences flow. An IOException becomes a single empty Preferences
 * emission, and every key lookup on it returns null. Any other Throwable, including cancellation,
 * is rethrown unchanged.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class MemberShipDaysErrorHandler {

    suspend fun invoke(
        collector: FlowCollector<in Preferences>,
        e: Throwable
    ) {

        if (e is IOException) {

            collector.emit(
                emptyPreferences()
            )

        } else {

            throw e
        }
    }
}
