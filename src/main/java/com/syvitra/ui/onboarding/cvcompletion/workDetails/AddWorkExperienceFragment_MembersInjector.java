/*
 * Fills an AddWorkExperienceFragment's networkHandler field from a Provider. injectMembers fetches
 * a NetworkHandler from the provider each time it runs and passes it to the static
 * injectNetworkHandler, which assigns the field. create builds the injector around a given
 * provider.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails;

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
    // A new get() per injection means separate fragments receive the same NetworkHandler only if
    // the provider returns one shared object.
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  public static void injectNetworkHandler(AddWorkExperienceFragment instance,
      NetworkHandler networkHandler) {
    // The plain field assignment needs networkHandler to stay visible from this package, or this
    // line stops compiling.
    instance.networkHandler = networkHandler;
  }
}
