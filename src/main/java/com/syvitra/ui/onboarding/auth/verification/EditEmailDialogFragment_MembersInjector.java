/*
 * Fills the networkHandler field of an EditEmailDialogFragment from a Dagger Provider. create or
 * the constructor stores the provider. Each call to injectMembers then asks the provider for a
 * NetworkHandler and passes it to the static setter.
 */
package com.syvitra.ui.onboarding.auth.verification;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmailDialogFragment_MembersInjector implements MembersInjector<EditEmailDialogFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public EditEmailDialogFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<EditEmailDialogFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new EditEmailDialogFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(EditEmailDialogFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(EditEmailDialogFragment instance,
      NetworkHandler networkHandler) {
    // Assigns the field directly, so the fragment must leave it at least package-visible; nothing
    // here checks for null.
    instance.networkHandler = networkHandler;
  }
}
