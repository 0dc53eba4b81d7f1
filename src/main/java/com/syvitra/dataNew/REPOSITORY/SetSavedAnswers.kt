/*
 * Writes the saved answers string under its repository key, replacing any previous entry.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSavedAnswers(savedAnswers: String) {
    this[MyUserPreferencesRepository.KEY_SAVED_ANSWERS] = savedAnswers
}
