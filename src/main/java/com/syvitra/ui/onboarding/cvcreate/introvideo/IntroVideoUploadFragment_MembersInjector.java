/*
 * Fills the intro video upload fragment's networkHandler field from a Dagger Provider. On each
 * call, injectMembers fetches a NetworkHandler from the provider and hands it to the static
 * setter, which assigns the field directly.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroVideoUploadFragment_MembersInjector implements MembersInjector<IntroVideoUploadFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public IntroVideoUploadFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<IntroVideoUploadFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new IntroVideoUploadFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(IntroVideoUploadFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(IntroVideoUploadFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field write, so networkHandler must not be private and must be visible
    // within this package.
    instance.networkHandler = networkHandler;
  }
}
