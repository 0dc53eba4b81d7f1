/*
 * Writes the FCM token under KEY_FCM_TOKEN, replacing any earlier stored token.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFcmToken(fcmToken: String) {
    this[MyUserPreferencesRepository.KEY_FCM_TOKEN] = fcmToken
}
