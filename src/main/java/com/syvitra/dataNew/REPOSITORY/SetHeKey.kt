/*
 * Writes heKey under KEY_HE_KEY, replacing whatever string that key held before.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setHeKey(heKey: String) {
    this[MyUserPreferencesRepository.KEY_HE_KEY] = heKey
}
