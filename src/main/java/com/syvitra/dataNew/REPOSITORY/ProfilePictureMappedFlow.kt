/*
 * Presents a preferences flow as a flow of the profile-picture string by passing each source
 * emission through ProfilePictureMappedCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilePictureMappedFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ProfilePictureMappedCollector(collector))
    }
}
