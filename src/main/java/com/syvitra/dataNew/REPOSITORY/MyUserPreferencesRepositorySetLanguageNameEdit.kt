package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setLanguageName()`: stores the value under KEY_LANGUAGE_NAME.
internal fun setLanguageNameEdit(languageName: String): suspend (MutablePreferences) -> Unit {
    // An empty string is stored as-is; assigning it does not remove the key.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_LANGUAGE_NAME] = languageName
    }
}
