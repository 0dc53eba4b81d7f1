/*
 * Turns a Preferences flow into a String? flow of KEY_CODE values by wrapping each downstream
 * collector in CodeCollector.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(CodeCollector(collector))
    }

}
