package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setJobShareCount()`: stores the set under KEY_JOB_SHARE_COUNT.
internal fun setJobShareCountEdit(jobShareCount: Set<String>): suspend (MutablePreferences) -> Unit {
    // Replaces rather than merges, so callers must pass the complete updated set.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_JOB_SHARE_COUNT] = jobShareCount
    }
}
