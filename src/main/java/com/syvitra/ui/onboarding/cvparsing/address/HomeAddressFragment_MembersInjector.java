/*
 * Sets the networkHandler field of HomeAddressFragment when Dagger injects it. The provider passed
 * to create or the constructor is queried in injectMembers, and the handler goes through the
 * static setter.
 */
package com.syvitra.ui.onboarding.cvparsing.address;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAddressFragment_MembersInjector implements MembersInjector<HomeAddressFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public HomeAddressFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<HomeAddressFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new HomeAddressFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(HomeAddressFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(HomeAddressFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field assignment, so the fragment's field cannot be private, and it is
    // overwritten on every injection.
    instance.networkHandler = networkHandler;
  }
}
