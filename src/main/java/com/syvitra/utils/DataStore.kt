/*
 * Gives every Context the same lazily created Preferences DataStore, stored under one fixed file
 * name.
 */
package com.syvitra.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.syvitra.user_preferences")
