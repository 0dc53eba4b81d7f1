/*
 * Writes the token string under its repository key, overwriting any previous token.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setToken(token: String) {
    this[MyUserPreferencesRepository.KEY_TOKEN] = token
}
