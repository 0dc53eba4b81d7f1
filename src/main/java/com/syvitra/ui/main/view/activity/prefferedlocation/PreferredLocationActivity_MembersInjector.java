/*
 * Gives a PreferredLocationActivity its NetworkHandler. The Provider passed to the constructor or
 * to create is kept for the life of the injector. injectMembers calls get() once per activity and
 * hands the result to injectNetworkHandler, the static setter that writes the field.
 */
package com.syvitra.ui.main.view.activity.prefferedlocation;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferredLocationActivity_MembersInjector implements MembersInjector<PreferredLocationActivity> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public PreferredLocationActivity_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<PreferredLocationActivity> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new PreferredLocationActivity_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(PreferredLocationActivity instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(PreferredLocationActivity instance,
      NetworkHandler networkHandler) {
    // This is a plain assignment with no null check, so a null handler is stored as it is.
    instance.networkHandler = networkHandler;
  }
}
