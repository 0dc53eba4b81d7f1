/*
 * Removes every key from the receiver preferences, leaving them empty.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearPreferencesEdit() {
    clear()
}
