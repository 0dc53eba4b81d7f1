package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setJobModuleVisibility()`: stores the value under KEY_JOB_MODULE_VISIBILITY.
internal fun setJobModuleVisibilityEdit(visible: Int): suspend (MutablePreferences) -> Unit {
    // The captured Int overwrites the previous visibility value each time the block is invoked.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_JOB_MODULE_VISIBILITY] = visible
    }
}
