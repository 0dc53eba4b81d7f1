/*
 * Writes hePreAssessment under KEY_HE_PRE_ASSESSMENT, overwriting any value stored there earlier.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setHePreAssessment(hePreAssessment: String) {
    this[MyUserPreferencesRepository.KEY_HE_PRE_ASSESSMENT] = hePreAssessment
}
