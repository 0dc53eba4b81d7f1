/*
 * Fills the networkHandler field of a NewPreferredLocationsDialogFragment. The Provider is fixed
 * at construction. injectMembers asks it for a NetworkHandler and passes that to the static
 * injectNetworkHandler, which a caller already holding a handler can also use directly.
 */
package com.syvitra.ui.main.view.activity.editprofile;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPreferredLocationsDialogFragment_MembersInjector implements MembersInjector<NewPreferredLocationsDialogFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public NewPreferredLocationsDialogFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<NewPreferredLocationsDialogFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new NewPreferredLocationsDialogFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(NewPreferredLocationsDialogFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the Provider returns at
    // that moment.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(NewPreferredLocationsDialogFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field write, so networkHandler must stay non-private and reachable from
    // this package.
    instance.networkHandler = networkHandler;
  }
}
