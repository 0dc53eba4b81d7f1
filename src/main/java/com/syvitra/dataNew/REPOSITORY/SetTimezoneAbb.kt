/*
 * Writes the timezoneAbb string under its repository key, overwriting any value stored before.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setTimezoneAbb(timezoneAbb: String) {
    this[MyUserPreferencesRepository.KEY_TIMEZONE_ABB] = timezoneAbb
}
