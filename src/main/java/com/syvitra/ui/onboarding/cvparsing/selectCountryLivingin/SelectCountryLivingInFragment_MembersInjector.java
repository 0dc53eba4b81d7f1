/*
 * Fills the fragment's NetworkHandler field. injectMembers takes a handler from the held Provider
 * and passes it to the static setter, which Dagger can also call directly.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCountryLivingInFragment_MembersInjector implements MembersInjector<SelectCountryLivingInFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SelectCountryLivingInFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SelectCountryLivingInFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SelectCountryLivingInFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SelectCountryLivingInFragment instance) {
    // The provider is asked on every call, so whether fragments share one handler depends on how
    // NetworkHandler is bound.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(SelectCountryLivingInFragment instance,
      NetworkHandler networkHandler) {
    // This is a plain field write, so the field must stay non-private and visible from this
    // package.
    instance.networkHandler = networkHandler;
  }
}
