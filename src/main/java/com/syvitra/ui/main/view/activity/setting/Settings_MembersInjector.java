/*
 * Injects the networkHandler field of Settings. injectMembers is the instance path and pulls a
 * handler from the stored Provider. injectNetworkHandler is the static path and writes a handler
 * that the caller supplies.
 */
package com.syvitra.ui.main.view.activity.setting;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public Settings_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<Settings> create(Provider<NetworkHandler> networkHandlerProvider) {
    return new Settings_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(Settings instance) {
    // Makes one Provider.get() per injected Settings, and repeated calls on the same object
    // overwrite the field.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(Settings instance, NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
