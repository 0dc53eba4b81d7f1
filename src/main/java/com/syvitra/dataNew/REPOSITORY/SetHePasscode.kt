/*
 * Writes hePasscode under KEY_HE_PASSCODE, replacing the prior value for that key.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setHePasscode(hePasscode: String) {
    this[MyUserPreferencesRepository.KEY_HE_PASSCODE] = hePasscode
}
