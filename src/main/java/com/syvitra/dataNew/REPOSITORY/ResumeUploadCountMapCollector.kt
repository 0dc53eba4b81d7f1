/*
 * Passes each preferences snapshot downstream as only the value stored under the resume upload
 * count key.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ResumeUploadCountMapCollector(private val unsafeFlow: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits null rather than being skipped, so an empty snapshot still reaches
        // downstream.
        unsafeFlow.emit(value[MyUserPreferencesRepository.KEY_RESUME_UPLOAD_COUNT])
    }
}
