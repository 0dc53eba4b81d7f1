/*
 * Stores the education completion string under KEY_EDUCATION_COMPLETION, replacing any value
 * already held there.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setEducationCompletion(educationCompletion: String) {
    this[MyUserPreferencesRepository.KEY_EDUCATION_COMPLETION] = educationCompletion
}
