/*
 * Writes the timezone string under its repository key, replacing any previous value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setTimezone(timezone: String) {
    this[MyUserPreferencesRepository.KEY_TIMEZONE] = timezone
}
