/*
 * Fills a WorkDetailsFragment's network handler field from a provider. create wraps a provider,
 * and injectMembers asks it for a value and passes it to the static setter.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailsFragment_MembersInjector implements MembersInjector<WorkDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public WorkDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<WorkDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new WorkDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(WorkDetailsFragment instance) {
    // The provider is asked only when a fragment is injected, not when this injector is built.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(WorkDetailsFragment instance,
      NetworkHandler networkHandler) {
    // Writes the field directly, so it must be at least package-visible in the fragment, and it
    // stays unset until injection runs.
    instance.networkHandler = networkHandler;
  }
}
