/*
 * Writes the work completion string under its repository key, overwriting any earlier value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setWorkCompletion(workCompletion: String) {
    this[MyUserPreferencesRepository.KEY_WORK_COMPLETION] = workCompletion
}
