/*
 * Writes heMidAssessment under KEY_HE_MID_ASSESSMENT, overwriting any value stored there earlier.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setHeMidAssessment(heMidAssessment: String) {
    this[MyUserPreferencesRepository.KEY_HE_MID_ASSESSMENT] = heMidAssessment
}
