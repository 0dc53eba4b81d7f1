/*
 * Stores isFreeTrial as an Int, not a Boolean, under KEY_IS_FREE_TRIAL, replacing earlier values.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsFreeTrial(isFreeTrial: Int) {
    this[MyUserPreferencesRepository.KEY_IS_FREE_TRIAL] = isFreeTrial
}
