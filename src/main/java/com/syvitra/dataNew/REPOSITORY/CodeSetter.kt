/*
 * Stores the string given at construction under KEY_CODE when invoked with a mutable preferences
 * edit.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

private class CodeSetter(private val code: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[MyUserPreferencesRepository.KEY_CODE] = code
    }
}
