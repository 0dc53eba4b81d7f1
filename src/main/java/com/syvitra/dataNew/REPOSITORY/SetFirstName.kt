/*
 * Writes the first name under KEY_FIRST_NAME, replacing any previous value there.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFirstName(firstName: String) {
    this[MyUserPreferencesRepository.KEY_FIRST_NAME] = firstName
}
