/*
 * Sets the network handler field of a no-dependent fragment from a provider captured at
 * construction. The field is written directly and stays unset until injectMembers or the static
 * injectNetworkHandler runs.
 */
package com.syvitra.ui.onboarding.cvparsing.noDependent;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoDependentFragment_MembersInjector implements MembersInjector<NoDependentFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public NoDependentFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<NoDependentFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new NoDependentFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(NoDependentFragment instance) {
    // Each call asks the provider anew; whether the handler is shared depends on the provider's
    // scope.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(NoDependentFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
