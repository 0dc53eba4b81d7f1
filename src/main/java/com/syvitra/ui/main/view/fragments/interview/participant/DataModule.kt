/*
 * Hilt singleton-component module exposing SharedPreferences, built by the Prefs companion helper
 * from the Application.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.app.Application
import android.content.SharedPreferences
import com.syvitra.utils.Prefs.Companion.getSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    @Provides
    internal fun provideSharedPreferences(app: Application): SharedPreferences {
        val sharedPreferences = getSharedPreferences(app)
        return sharedPreferences
    }
}
