/*
 * Fills a birth-date fragment's NetworkHandler field. injectMembers takes a handler from the
 * provider given at construction and hands it to the static setter, which callers can also use
 * directly.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBirthDateFragment_MembersInjector implements MembersInjector<SelectBirthDateFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SelectBirthDateFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SelectBirthDateFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SelectBirthDateFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SelectBirthDateFragment instance) {
    // A fresh get() runs per injection, so the provider's scope decides whether fragments share
    // one handler.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(SelectBirthDateFragment instance,
      NetworkHandler networkHandler) {
    // The field is written directly, so it must stay non-private for this to compile.
    instance.networkHandler = networkHandler;
  }
}
