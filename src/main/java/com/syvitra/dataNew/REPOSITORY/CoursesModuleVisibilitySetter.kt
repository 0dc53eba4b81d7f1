/*
 * Writes the Int held at construction under KEY_COURSES_MODULE_VISIBILITY in a preferences edit,
 * so that key must be Int-typed.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

private class CoursesModuleVisibilitySetter(private val visible: Int) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[MyUserPreferencesRepository.KEY_COURSES_MODULE_VISIBILITY] = visible
    }
}
