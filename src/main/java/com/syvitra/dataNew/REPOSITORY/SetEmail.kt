/*
 * Writes the email under KEY_EMAIL, overwriting whatever value that key held.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setEmail(email: String) {
    this[MyUserPreferencesRepository.KEY_EMAIL] = email
}
