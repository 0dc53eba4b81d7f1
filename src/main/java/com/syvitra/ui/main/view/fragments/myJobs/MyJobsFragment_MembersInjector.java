/*
 * Fills the networkHandler field of a MyJobsFragment from a Dagger Provider. injectMembers fetches
 * a NetworkHandler from the provider on every call and passes it to the static
 * injectNetworkHandler, which assigns the field directly, so that field must be reachable from
 * this package.
 */
package com.syvitra.ui.main.view.fragments.myJobs;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJobsFragment_MembersInjector implements MembersInjector<MyJobsFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public MyJobsFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<MyJobsFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new MyJobsFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(MyJobsFragment instance) {
    // The provider's binding scope decides whether each fragment gets a shared or a new handler.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(MyJobsFragment instance, NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
