/*
 * Stores isPledgeAccepted as an Int under KEY_IS_PLEDGE_ACCEPTED, writing any Int exactly as
 * given.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsPledgeAccepted(isPledgeAccepted: Int) {
    this[MyUserPreferencesRepository.KEY_IS_PLEDGE_ACCEPTED] = isPledgeAccepted
}
