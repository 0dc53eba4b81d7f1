/*
 * Fills the networkHandler field of a VerificationFragment from a Dagger Provider. create or the
 * constructor keeps the provider. Each call to injectMembers asks the provider for a
 * NetworkHandler and passes it to the static setter.
 */
package com.syvitra.ui.onboarding.auth.verification;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public VerificationFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new VerificationFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(VerificationFragment instance,
      NetworkHandler networkHandler) {
    // Assigns the field directly, so the fragment must keep it at least package-visible; no null
    // check is made here.
    instance.networkHandler = networkHandler;
  }
}
