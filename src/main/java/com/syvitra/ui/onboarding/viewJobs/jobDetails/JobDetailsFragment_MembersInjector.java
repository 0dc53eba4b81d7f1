/*
 * Fills a JobDetailsFragment's network handler field from a provider. create wraps a provider, and
 * injectMembers asks it for a value and passes it to the static setter.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailsFragment_MembersInjector implements MembersInjector<JobDetailsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public JobDetailsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<JobDetailsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new JobDetailsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(JobDetailsFragment instance) {
    // The provider is asked only when a fragment is injected, not when this injector is built.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(JobDetailsFragment instance,
      NetworkHandler networkHandler) {
    // Writes the field directly, so it must be at least package-visible in the fragment, and it
    // stays unset until injection runs.
    instance.networkHandler = networkHandler;
  }
}
