/*
 * Injects a NetworkHandler into AddWorkExperienceFragment for Dagger. The constructor stores a
 * provider, and injectMembers fetches one handler per call and passes it to the static setter that
 * assigns the field.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkExperienceFragment_MembersInjector implements MembersInjector<AddWorkExperienceFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public AddWorkExperienceFragment_MembersInjector(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<AddWorkExperienceFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new AddWorkExperienceFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(AddWorkExperienceFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  /**
   * Because this setter is static, callers can set the field without a MembersInjector instance.
   * It needs the field to be visible from this package.
   */
  public static void injectNetworkHandler(AddWorkExperienceFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
