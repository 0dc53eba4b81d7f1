/*
 * Sets SelectGenderFragment's NetworkHandler. injectMembers reads one handler from the stored
 * Provider and delegates to the static injectNetworkHandler, which writes the field.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGenderFragment_MembersInjector implements MembersInjector<SelectGenderFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SelectGenderFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SelectGenderFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SelectGenderFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SelectGenderFragment instance) {
    // A handler is requested on each injection, and sharing between fragments depends on the
    // NetworkHandler binding.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(SelectGenderFragment instance,
      NetworkHandler networkHandler) {
    // Assigning the field directly requires it to stay non-private and reachable from this
    // package.
    instance.networkHandler = networkHandler;
  }
}
