/*
 * Dagger factory that supplies an AudioSwitch. get() fetches the Application from its provider and
 * passes it, with the module, to the static method. That method calls the module and throws on a
 * null result. The factory keeps no AudioSwitch of its own.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.app.Application;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesAudioSwitchFactory implements Factory<AudioSwitch> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesAudioSwitchFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioSwitch get() {
    return providesAudioSwitch(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesAudioSwitchFactory create(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesAudioSwitchFactory(module, applicationProvider);
  }

  public static AudioSwitch providesAudioSwitch(RoomViewModelModule module,
      Application application) {
    // A null from the module becomes an exception here instead of reaching RoomViewModel.
    return Preconditions.checkNotNullFromProvides(module.providesAudioSwitch(application));
  }
}
