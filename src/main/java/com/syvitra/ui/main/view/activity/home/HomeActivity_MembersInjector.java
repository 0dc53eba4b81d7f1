/*
 * Assigns a NetworkHandler to the networkHandler field of a HomeActivity. create and the
 * constructor both just store the Provider. injectMembers then fetches one handler per call and
 * delegates to the static setter.
 */
package com.syvitra.ui.main.view.activity.home;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public HomeActivity_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new HomeActivity_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(HomeActivity instance, NetworkHandler networkHandler) {
    // This is a plain field write, so networkHandler must stay non-private and visible within this
    // package.
    instance.networkHandler = networkHandler;
  }
}
