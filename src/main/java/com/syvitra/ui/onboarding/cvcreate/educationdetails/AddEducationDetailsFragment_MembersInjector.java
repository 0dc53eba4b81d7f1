/*
 * Fills the education details fragment's networkHandler field from a Dagger Provider. On each
 * call, injectMembers takes a fresh NetworkHandler from the provider and routes it through the
 * static setter. That setter can also be called alone to set the field.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEducationDetailsFragment_MembersInjector implements MembersInjector<AddEducationDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public AddEducationDetailsFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<AddEducationDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new AddEducationDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(AddEducationDetailsFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(AddEducationDetailsFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field write, so networkHandler must not be private and must be reachable
    // from this package.
    instance.networkHandler = networkHandler;
  }
}
