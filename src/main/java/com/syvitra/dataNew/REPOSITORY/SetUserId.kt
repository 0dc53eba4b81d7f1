package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.set

/**
 * The user id is stored as a String, and the last write under this key wins.
 */
fun MutablePreferences.setUserId(userId: String) {
    this[MyUserPreferencesRepository.KEY_USER_ID] = userId
}
