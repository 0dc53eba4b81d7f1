/*
 * Stores the Int day count under KEY_FREE_TRIAL_DAYS, overwriting any earlier value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFreeTrialDays(freeTrialDays: Int) {
    this[MyUserPreferencesRepository.KEY_FREE_TRIAL_DAYS] = freeTrialDays
}
