/*
 * Fills the networkHandler field of a TotalExperienceDialogFragment for Dagger. injectMembers
 * pulls a NetworkHandler from the provider held since construction and hands it to the static
 * setter, which writes the field directly.
 */
package com.syvitra.ui.onboarding.cvcreate.totalExperience;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalExperienceDialogFragment_MembersInjector implements MembersInjector<TotalExperienceDialogFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public TotalExperienceDialogFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<TotalExperienceDialogFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new TotalExperienceDialogFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(TotalExperienceDialogFragment instance) {
    // The provider is asked again on each injection, so whether instances share one handler
    // depends on how that provider is scoped.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(TotalExperienceDialogFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
