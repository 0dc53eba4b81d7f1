/*
 * Fills a ProfileDetailsFragment's networkHandler field from a Provider. injectMembers asks the
 * provider for a NetworkHandler on each call and hands it to the static injectNetworkHandler,
 * which writes the field directly. create is just a static way to build the injector around a
 * provider.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public ProfileDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new ProfileDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    // A fresh get() on every injection means fragments share one NetworkHandler only if the
    // provider itself hands back the same object.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(ProfileDetailsFragment instance,
      NetworkHandler networkHandler) {
    // Writing the field directly requires networkHandler to be visible from this package, so
    // making it private would break this line.
    instance.networkHandler = networkHandler;
  }
}
