package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setNonce()`: stores the value under KEY_NONCE.
internal fun setNonceEdit(nonce: String): suspend (MutablePreferences) -> Unit {
    // Each run overwrites the stored nonce with the value captured here.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_NONCE] = nonce
    }
}
