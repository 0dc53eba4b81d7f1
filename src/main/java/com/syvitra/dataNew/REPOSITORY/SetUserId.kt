/*
 * Writes the user id string under its repository key, replacing any stored id.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setUserId(userId: String) {
    this[MyUserPreferencesRepository.KEY_USER_ID] = userId
}
