/*
 * Fills UploadProfilePicFragment's networkHandler field. injectMembers draws a NetworkHandler from
 * the stored provider and passes it to the static injectNetworkHandler.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadProfilePicFragment_MembersInjector implements MembersInjector<UploadProfilePicFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public UploadProfilePicFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<UploadProfilePicFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new UploadProfilePicFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(UploadProfilePicFragment instance) {
    // A new provider lookup happens per injection. Any sharing of the instance is decided by the
    // provider.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(UploadProfilePicFragment instance,
      NetworkHandler networkHandler) {
    // Assigns the field from outside the fragment's class, which requires the field to be
    // non-private and visible within this package.
    instance.networkHandler = networkHandler;
  }
}
