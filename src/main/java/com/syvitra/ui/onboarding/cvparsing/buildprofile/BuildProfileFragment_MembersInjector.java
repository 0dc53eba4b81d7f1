/*
 * Gives BuildProfileFragment its NetworkHandler for Dagger. injectMembers takes a handler from the
 * provider stored at construction and hands it to injectNetworkHandler, which assigns the
 * fragment's field.
 */
package com.syvitra.ui.onboarding.cvparsing.buildprofile;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildProfileFragment_MembersInjector implements MembersInjector<BuildProfileFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public BuildProfileFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<BuildProfileFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new BuildProfileFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(BuildProfileFragment instance) {
    // The provider is queried once per injectMembers call, and its result is passed unchanged to
    // the setter below.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(BuildProfileFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
