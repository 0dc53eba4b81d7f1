/*
 * Sets the network handler field of an intro-video fragment from a provider held since
 * construction. The field remains unset until injectMembers or the static injectNetworkHandler
 * writes it.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroVideoFragment_MembersInjector implements MembersInjector<IntroVideoFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public IntroVideoFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<IntroVideoFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new IntroVideoFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(IntroVideoFragment instance) {
    // Pulls a handler from the provider on every call; whether the instance is shared depends on
    // the provider's scope.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(IntroVideoFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
