package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setJobOpenCount()`: stores the set under KEY_JOB_OPEN_COUNT.
internal fun setJobOpenCountEdit(jobOpenCount: Set<String>): suspend (MutablePreferences) -> Unit {
    // The whole set replaces the stored one; an empty set is stored, not removed.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_JOB_OPEN_COUNT] = jobOpenCount
    }
}
