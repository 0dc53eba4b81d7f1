/*
 * Dagger factory that supplies a RoomManager. get() resolves the Application and SharedPreferences
 * providers, in that order. The static method passes both to the module and throws if the module
 * returns null. The constructor and create() only store references, so nothing is resolved until
 * get().
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSdkModule_ProvidesRoomManagerFactory implements Factory<RoomManager> {
  private final VideoSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSdkModule_ProvidesRoomManagerFactory(VideoSdkModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RoomManager get() {
    // The SharedPreferences provider's value depends on how the component binds it, for example
    // through the DataModule factory.
    return providesRoomManager(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static VideoSdkModule_ProvidesRoomManagerFactory create(VideoSdkModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSdkModule_ProvidesRoomManagerFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static RoomManager providesRoomManager(VideoSdkModule module, Application application,
      SharedPreferences sharedPreferences) {
    // Rejects a null RoomManager before VideoService or RoomViewModel can receive it.
    return Preconditions.checkNotNullFromProvides(module.providesRoomManager(application, sharedPreferences));
  }
}
