package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

// Edit block for `setMemberShipDays()`: stores the value under KEY_MEMBER_SHIP_DAYS.
internal fun setMemberShipDaysEdit(memberShipDays: String): suspend (MutablePreferences) -> Unit {
    // Stored as a String, so readers must parse any day count themselves.
    return { mutablePreferences ->
        mutablePreferences[MyUserPreferencesRepository.KEY_MEMBER_SHIP_DAYS] = memberShipDays
    }
}
