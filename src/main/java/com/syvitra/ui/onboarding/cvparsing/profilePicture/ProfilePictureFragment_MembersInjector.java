/*
 * Fills a profile-picture fragment's NetworkHandler field. injectMembers takes a handler from the
 * stored provider and passes it to the static setter, which direct callers can also use.
 */
package com.syvitra.ui.onboarding.cvparsing.profilePicture;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureFragment_MembersInjector implements MembersInjector<ProfilePictureFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public ProfilePictureFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<ProfilePictureFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new ProfilePictureFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(ProfilePictureFragment instance) {
    // The provider is queried on every call, so its scope decides whether instances share one
    // handler.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(ProfilePictureFragment instance,
      NetworkHandler networkHandler) {
    // This is a direct field write, so the field must not be private.
    instance.networkHandler = networkHandler;
  }
}
