/*
 * Sets the networkHandler field of a TotalExperienceFragment from a Provider. injectMembers asks
 * the provider for a value on each call and hands it to the static setter. That setter can also be
 * called directly with a ready handler.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalExperienceFragment_MembersInjector implements MembersInjector<TotalExperienceFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public TotalExperienceFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<TotalExperienceFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new TotalExperienceFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(TotalExperienceFragment instance) {
    // Calls get() afresh on each injection, so whether fragments share one handler depends on the
    // provider's scope.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(TotalExperienceFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
