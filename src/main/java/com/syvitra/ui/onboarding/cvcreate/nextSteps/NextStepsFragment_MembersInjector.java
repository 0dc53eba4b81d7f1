/*
 * Fills NextStepsFragment's networkHandler field. injectMembers takes a NetworkHandler from the
 * stored provider and hands it to the static injectNetworkHandler.
 */
package com.syvitra.ui.onboarding.cvcreate.nextSteps;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextStepsFragment_MembersInjector implements MembersInjector<NextStepsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public NextStepsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<NextStepsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new NextStepsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(NextStepsFragment instance) {
    // The provider is consulted on each injection, not once when this injector is built.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(NextStepsFragment instance,
      NetworkHandler networkHandler) {
    // Writes the field directly, so the field cannot be private.
    instance.networkHandler = networkHandler;
  }
}
