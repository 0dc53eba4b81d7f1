/*
 * Hands out the base URL string from AppModules.INSTANCE.provideBaseUrl and rejects a null result.
 * It has no inputs, so one instance is shared.
 */
package com.syvitra.dataNew.DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static AppModules_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideBaseUrl());
  }

  /**
   * The holder class delays creating the single factory until create() first runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvideBaseUrlFactory INSTANCE = new AppModules_ProvideBaseUrlFactory();
  }
}
