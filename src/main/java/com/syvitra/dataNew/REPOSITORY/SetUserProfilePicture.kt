/*
 * Writes the profile picture string under its repository key, replacing any value stored before.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setUserProfilePicture(userProfilePicture: String) {
    this[MyUserPreferencesRepository.KEY_USER_PROFILE_PICTURE] = userProfilePicture
}
