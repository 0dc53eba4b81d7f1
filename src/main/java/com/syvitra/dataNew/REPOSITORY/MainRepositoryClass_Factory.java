/*
 * Creates MainRepositoryClass instances through the constructor, giving each one the
 * ApiHelperClass obtained from its provider.
 */
package com.syvitra.dataNew.REPOSITORY;

import com.syvitra.dataNew.API.ApiHelperClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepositoryClass_Factory implements Factory<MainRepositoryClass> {
  private final Provider<ApiHelperClass> apiHelperProvider;

  public MainRepositoryClass_Factory(Provider<ApiHelperClass> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainRepositoryClass get() {
    // A new repository is built on every get(). Nothing here caches it, so any sharing has to come
    // from outside this class.
    return newInstance(apiHelperProvider.get());
  }

  public static MainRepositoryClass_Factory create(Provider<ApiHelperClass> apiHelperProvider) {
    return new MainRepositoryClass_Factory(apiHelperProvider);
  }

  /**
   * This static entry skips the provider, so a caller that already holds an ApiHelperClass can use
   * it directly.
   */
  public static MainRepositoryClass newInstance(ApiHelperClass apiHelper) {
    return new MainRepositoryClass(apiHelper);
  }
}
