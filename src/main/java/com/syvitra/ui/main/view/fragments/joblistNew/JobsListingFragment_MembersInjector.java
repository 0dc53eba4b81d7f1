/*
 * Fills the networkHandler field of a JobsListingFragment from a Dagger Provider. injectMembers
 * fetches a NetworkHandler from the provider on every call and passes it to the static
 * injectNetworkHandler, which assigns the field directly, so that field must be reachable from
 * this package.
 */
package com.syvitra.ui.main.view.fragments.joblistNew;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsListingFragment_MembersInjector implements MembersInjector<JobsListingFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public JobsListingFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<JobsListingFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new JobsListingFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(JobsListingFragment instance) {
    // Whether this is a shared or a new handler depends on the scope of the NetworkHandler
    // binding.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(JobsListingFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
