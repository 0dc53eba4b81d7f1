package com.syvitra.ui.main.view.fragments.interview.participant

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
class DataModule {

    /**
     * Hands the preferences from getSharedPreferences(app) to Dagger's dependency graph.
     */
    @Provides
    internal fun provideSharedPreferences(app: Application): SharedPreferences {
        val sharedPreferences = getSharedPreferences(app)
        return sharedPreferences
    }
}
