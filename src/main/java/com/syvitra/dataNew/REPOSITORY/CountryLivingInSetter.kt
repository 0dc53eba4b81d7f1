/*
 * A callable object that writes its constructor string under KEY_COUNTRY_LIVING_IN when passed
 * mutable DataStore preferences.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

private class CountryLivingInSetter(private val countryLivingIn: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[MyUserPreferencesRepository.KEY_COUNTRY_LIVING_IN] = countryLivingIn
    }
}
