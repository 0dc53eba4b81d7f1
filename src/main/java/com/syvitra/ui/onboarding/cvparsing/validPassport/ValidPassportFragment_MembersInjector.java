/*
 * Fills a ValidPassportFragment's network handler field from a provider. create wraps a provider,
 * and injectMembers asks it for a value and hands that value to the static setter.
 */
package com.syvitra.ui.onboarding.cvparsing.validPassport;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidPassportFragment_MembersInjector implements MembersInjector<ValidPassportFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public ValidPassportFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<ValidPassportFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new ValidPassportFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(ValidPassportFragment instance) {
    // The provider is asked only when a fragment is injected, not when this injector is built.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(ValidPassportFragment instance,
      NetworkHandler networkHandler) {
    // Writes the field directly, so it must be at least package-visible in the fragment, and it
    // stays unset until injection has run.
    instance.networkHandler = networkHandler;
  }
}
