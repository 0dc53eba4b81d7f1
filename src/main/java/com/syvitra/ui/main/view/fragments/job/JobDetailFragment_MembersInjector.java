/*
 * Fills the networkHandler field of a JobDetailFragment from a Dagger Provider. injectMembers asks
 * the provider for a NetworkHandler on every call and passes it to the static
 * injectNetworkHandler, which writes the field directly, so that field must be reachable from this
 * package.
 */
package com.syvitra.ui.main.view.fragments.job;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailFragment_MembersInjector implements MembersInjector<JobDetailFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public JobDetailFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<JobDetailFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new JobDetailFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(JobDetailFragment instance) {
    // Whether get returns a shared or a new handler depends on how the NetworkHandler binding is
    // scoped.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(JobDetailFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
