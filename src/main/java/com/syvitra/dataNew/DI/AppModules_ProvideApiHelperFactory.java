/*
 * Supplies the ApiHelperClass binding. It takes an ApiHelperImplClass from its provider and hands
 * it to AppModules.INSTANCE.provideApiHelper, so anyone who asks for the interface type gets
 * whatever that module method returns.
 */
package com.syvitra.dataNew.DI;

import com.syvitra.dataNew.API.ApiHelperClass;
import com.syvitra.dataNew.API.ApiHelperImplClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideApiHelperFactory implements Factory<ApiHelperClass> {
  /**
   * The implementation is resolved only when get() runs, not when the factory is built.
   */
  private final Provider<ApiHelperImplClass> apiHelperProvider;

  public AppModules_ProvideApiHelperFactory(Provider<ApiHelperImplClass> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ApiHelperClass get() {
    return provideApiHelper(apiHelperProvider.get());
  }

  public static AppModules_ProvideApiHelperFactory create(
      Provider<ApiHelperImplClass> apiHelperProvider) {
    return new AppModules_ProvideApiHelperFactory(apiHelperProvider);
  }

  public static ApiHelperClass provideApiHelper(ApiHelperImplClass apiHelper) {
    // Throws NullPointerException if the module method returns null, so a null helper fails here
    // instead of at a later use site.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideApiHelper(apiHelper));
  }
}
