/*
 * Writes the show-timezone flag as a Boolean under its repository key, replacing any prior value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setShowTimezone(showTimezone: Boolean) {
    this[MyUserPreferencesRepository.KEY_SHOW_TIMEZONE] = showTimezone
}
