/*
 * Invoked inside a DataStore preferences edit, it writes the string given at construction under
 * KEY_BASIC_PROFILE_COMPLETION.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

private class BasicProfileCompletionSetter(private val basicProfileCompletion: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // The assignment replaces any earlier value for this key in the same edit.
        preferences[MyUserPreferencesRepository.KEY_BASIC_PROFILE_COMPLETION] = basicProfileCompletion
    }
}
