/*
 * Fills the networkHandler field of an AddEducationDetailsFragment from a Dagger Provider. create
 * or the constructor stores the provider. On each call, injectMembers takes a NetworkHandler from
 * the provider and passes it to the static setter, which writes the field.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails;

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
    // Direct field assignment requires the fragment to keep the field at least package-visible; no
    // null check is done.
    instance.networkHandler = networkHandler;
  }
}
