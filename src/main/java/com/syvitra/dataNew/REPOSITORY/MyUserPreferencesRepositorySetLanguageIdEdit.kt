package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setLanguageId()`: stores the value under KEY_LANGUAGE_ID.
internal fun setLanguageIdEdit(languageId: String): suspend (MutablePreferences) -> Unit {
    // Written only when the returned block runs; any earlier id is overwritten.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_LANGUAGE_ID] = languageId
    }
}
