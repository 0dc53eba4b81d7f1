/*
 * Fills a SigninFragment's networkHandler field. The constructor, or create, keeps a Provider of
 * NetworkHandler. Each injectMembers call takes a value from that provider and hands it to
 * injectNetworkHandler, which writes the field directly. Whether the value is shared depends on
 * the provider.
 */
package com.syvitra.ui.onboarding.auth.login;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SigninFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SigninFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SigninFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SigninFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  // Static, so the field can be set from an existing NetworkHandler without a provider. This needs
  // the field to be visible in this package.
  public static void injectNetworkHandler(SigninFragment instance, NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
