package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setPhone()`: stores the value under KEY_PHONE.
internal fun setPhoneEdit(phone: String): suspend (MutablePreferences) -> Unit {
    // Declared suspend to fit a DataStore edit transform; the body itself never suspends.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_PHONE] = phone
    }
}
