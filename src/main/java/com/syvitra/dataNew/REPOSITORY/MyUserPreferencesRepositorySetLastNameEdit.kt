package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setLastName()`: stores the value under KEY_LAST_NAME.
internal fun setLastNameEdit(lastName: String): suspend (MutablePreferences) -> Unit {
    // The value is captured now but written only when the block is invoked.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_LAST_NAME] = lastName
    }
}
