package com.syvitra.ui.main.view.fragments.interview.participant

import android.app.Application
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * What each RoomViewModel gets of its own. The initial state is built from the same
 * ParticipantManager the view model gets.
 */
@Module
@InstallIn(ViewModelComponent::class)
class RoomViewModelModule {

    // A video call prefers the speaker to the earpiece.
    @Provides
    @ViewModelScoped
    fun providesAudioSwitch(application: Application): AudioSwitch = AudioSwitch(
        application,
        preferredDeviceList = listOf(
            AudioDevice.BluetoothHeadset::class.java,
            AudioDevice.WiredHeadset::class.java,
            AudioDevice.Speakerphone::class.java,
            AudioDevice.Earpiece::class.java
        )
    )

    @Provides
    @ViewModelScoped
    fun providesPermissionUtil(application: Application): PermissionUtil = PermissionUtil(application)

    @Provides
    @ViewModelScoped
    fun providesParticipantManager(): ParticipantManager = ParticipantManager()

    @Provides
    @ViewModelScoped
    fun providesInitialViewState(participantManager: ParticipantManager): RoomViewState =
        RoomViewState(participantManager.primaryParticipant)
}
