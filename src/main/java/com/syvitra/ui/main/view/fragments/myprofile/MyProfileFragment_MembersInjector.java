/*
 * Fills a MyProfileFragment's networkHandler field. The constructor, or create, keeps a Provider
 * of NetworkHandler. Each injectMembers call asks that provider for a value and passes it to
 * injectNetworkHandler, which writes the field directly. Whether repeated calls get the same
 * NetworkHandler depends only on the provider.
 */
package com.syvitra.ui.main.view.fragments.myprofile;

import com.syvitra.dataNew.DI.NetworkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public MyProfileFragment_MembersInjector(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  public static MembersInjector<MyProfileFragment> create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new MyProfileFragment_MembersInjector(networkHandlerProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    injectNetworkHandler(instance, networkHandlerProvider.get());
  }

  // Static, so a caller that already holds a NetworkHandler can set the field without a provider.
  // This only compiles because the field is not private and the fragment is in this package.
  public static void injectNetworkHandler(MyProfileFragment instance,
      NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }
}
