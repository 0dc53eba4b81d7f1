/*
 * Injects SelectNationalityFragment's NetworkHandler. injectMembers pulls a handler from the held
 * Provider and routes it through the static injectNetworkHandler, which Dagger may also call on
 * its own.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectNationalityFragment_MembersInjector implements MembersInjector<SelectNationalityFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SelectNationalityFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SelectNationalityFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SelectNationalityFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SelectNationalityFragment instance) {
    // The provider is consulted on each call, so handler sharing follows the NetworkHandler
    // binding.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(SelectNationalityFragment instance,
      NetworkHandler networkHandler) {
    // The direct assignment needs the field to remain non-private and visible from this package.
    instance.networkHandler = networkHandler;
  }
}
