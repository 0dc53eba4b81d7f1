/*
 * Fills the basic details fragment's networkHandler field from a Dagger Provider. On each call,
 * injectMembers asks the provider for a NetworkHandler and passes it to the static setter, which
 * writes the field directly.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBasicDetailsFragment_MembersInjector implements MembersInjector<AddBasicDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public AddBasicDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<AddBasicDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new AddBasicDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(AddBasicDetailsFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(AddBasicDetailsFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field write, so networkHandler must not be private and must be visible
    // inside this package.
    instance.networkHandler = networkHandler;
  }
}
