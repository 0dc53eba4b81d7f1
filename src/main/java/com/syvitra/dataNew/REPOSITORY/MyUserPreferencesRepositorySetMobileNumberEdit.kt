package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setMobileNumber()`: stores the value under KEY_MOBILE_NUMBER.
internal fun setMobileNumberEdit(mobileNumber: String): suspend (MutablePreferences) -> Unit {
    // Stored verbatim, with no formatting or validation before the write.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_MOBILE_NUMBER] = mobileNumber
    }
}
