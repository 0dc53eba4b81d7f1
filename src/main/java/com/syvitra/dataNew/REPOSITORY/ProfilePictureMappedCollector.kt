/*
 * Forwards the KEY_USER_PROFILE_PICTURE value of each received preferences snapshot to a wrapped
 * String? collector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ProfilePictureMappedCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A snapshot without the key forwards null, and a value that is not Preferences fails the
        // cast.
        collector.emit(
            (value as Preferences)[MyUserPreferencesRepository.KEY_USER_PROFILE_PICTURE]
        )
    }
}
