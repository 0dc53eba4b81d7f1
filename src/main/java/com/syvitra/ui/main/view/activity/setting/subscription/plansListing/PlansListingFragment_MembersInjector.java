/*
 * Sets the NetworkHandler of a PlansListingFragment. The injector holds one Provider from
 * construction. Each injectMembers call takes a value from it and forwards that value to
 * injectNetworkHandler, which writes the networkHandler field of the fragment directly.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlansListingFragment_MembersInjector implements MembersInjector<PlansListingFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public PlansListingFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<PlansListingFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new PlansListingFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(PlansListingFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(PlansListingFragment instance,
      NetworkHandler networkHandler) {
    // Requires networkHandler to be non-private and visible within this package, since it is
    // assigned directly.
    instance.networkHandler = networkHandler;
  }
}
