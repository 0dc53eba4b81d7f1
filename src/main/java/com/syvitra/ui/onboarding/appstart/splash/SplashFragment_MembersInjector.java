/*
 * Fills a SplashFragment's networkHandler field. The constructor, or create, keeps a Provider of
 * NetworkHandler. Each injectMembers call fetches a value from it and passes it to
 * injectNetworkHandler, which writes the field directly. Whether that value is shared depends on
 * the provider.
 */
package com.syvitra.ui.onboarding.appstart.splash;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public SplashFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new SplashFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  // Static, so the field can be set from an existing NetworkHandler with no provider. This needs
  // the field to be visible in this package.
  public static void injectNetworkHandler(SplashFragment instance, NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
