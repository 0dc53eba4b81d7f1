/*
 * Stores the resume upload count string in the receiving preferences under its repository key,
 * replacing any earlier value.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setResumeUploadCount(resumeUploadCount: String) {
    this[MyUserPreferencesRepository.KEY_RESUME_UPLOAD_COUNT] = resumeUploadCount
}
