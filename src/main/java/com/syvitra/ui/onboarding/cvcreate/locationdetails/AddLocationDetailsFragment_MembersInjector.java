/*
 * Fills the fragment's networkHandler field. injectMembers asks the stored provider for a
 * NetworkHandler and hands it to the static injectNetworkHandler, which assigns the field
 * directly.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLocationDetailsFragment_MembersInjector implements MembersInjector<AddLocationDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public AddLocationDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<AddLocationDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new AddLocationDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(AddLocationDetailsFragment instance) {
    // The provider is asked again on every injection. Whether that yields a shared instance is up
    // to the provider.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(AddLocationDetailsFragment instance,
      NetworkHandler networkHandler) {
    // This direct write from another class means the field must stay non-private and visible
    // within this package.
    instance.networkHandler = networkHandler;
  }
}
