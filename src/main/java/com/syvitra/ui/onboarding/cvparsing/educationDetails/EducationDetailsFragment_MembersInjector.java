/*
 * Fills the network handler field of an education-details fragment from a provider captured at
 * construction. The field is written directly, so it stays unset until injectMembers or the static
 * injectNetworkHandler runs.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationDetailsFragment_MembersInjector implements MembersInjector<EducationDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public EducationDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<EducationDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new EducationDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(EducationDetailsFragment instance) {
    // Asks the provider on each call; whether that yields a new handler depends on how the
    // provider is scoped.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(EducationDetailsFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
