package com.syvitra.ui.main.view.fragments.interview.participant

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One RoomManager for the whole app, shared by every RoomViewModel and VideoService.
 */
@Module
@InstallIn(SingletonComponent::class)
class VideoSdkModule {

    @Provides
    @Singleton
    fun providesRoomManager(application: Application, sharedPreferences: SharedPreferences): RoomManager =
        RoomManager(application, sharedPreferences)
}
