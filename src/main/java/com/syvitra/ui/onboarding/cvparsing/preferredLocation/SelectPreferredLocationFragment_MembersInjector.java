/*
 * Fills a preferred-location fragment's NetworkHandler field from the provider passed in at
 * construction. Each injectMembers call takes a handler from that provider and hands it to the
 * static setter, which callers can also use directly.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPreferredLocationFragment_MembersInjector implements MembersInjector<SelectPreferredLocationFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SelectPreferredLocationFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SelectPreferredLocationFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SelectPreferredLocationFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SelectPreferredLocationFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share one
    // handler or each gets its own.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(SelectPreferredLocationFragment instance,
      NetworkHandler networkHandler) {
    // The assignment writes the field directly, so it cannot be private or this line would not
    // compile.
    instance.networkHandler = networkHandler;
  }
}
