package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setIsSubscribed()`: stores the value under KEY_IS_SUBSCRIBED.
internal fun setIsSubscribedEdit(isSubscribed: Int): suspend (MutablePreferences) -> Unit {
    // Nothing is written when this returns; the captured value replaces any earlier one only when
    // the block runs.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_IS_SUBSCRIBED] = isSubscribed
    }
}
