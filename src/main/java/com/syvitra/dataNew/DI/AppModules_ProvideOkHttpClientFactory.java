/*
 * Supplies the OkHttpClient from AppModules.INSTANCE.provideOkHttpClient with a null check. It has
 * no dependencies, so create() always returns the same factory object.
 */
package com.syvitra.dataNew.DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModules_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static AppModules_ProvideOkHttpClientFactory create() {
    // The shared instance is created lazily through the holder class the first time this is
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // Each call runs the module method again, because this class stores no client.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final AppModules_ProvideOkHttpClientFactory INSTANCE = new AppModules_ProvideOkHttpClientFactory();
  }
}
