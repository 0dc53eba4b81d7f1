/*
 * Fills a LanguagesFragment's networkHandler field. The constructor, or create, keeps a Provider
 * of NetworkHandler. Each injectMembers call takes a value from that provider and passes it to
 * injectNetworkHandler, which writes the field directly. Whether the same NetworkHandler comes
 * back on every call depends on the provider.
 */
package com.syvitra.ui.onboarding.appstart.language;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguagesFragment_MembersInjector implements MembersInjector<LanguagesFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public LanguagesFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<LanguagesFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new LanguagesFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(LanguagesFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  // Static, so the field can be set from an existing NetworkHandler without a provider. This needs
  // the field to be visible in this package.
  public static void injectNetworkHandler(LanguagesFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
