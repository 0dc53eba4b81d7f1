/*
 * Produces the Retrofit binding by combining an OkHttpClient and a base URL string, each drawn
 * from its own provider, and passing both to AppModules.INSTANCE.provideRetrofit. A Retrofit is
 * the input the ApiServiceClass factory takes.
 */
package com.syvitra.dataNew.DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModules_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public AppModules_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried again on each get(). The client is fetched before the URL, which
    // matches the argument order of provideRetrofit.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static AppModules_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new AppModules_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    // A null Retrofit from the module method triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideRetrofit(okHttpClient, baseUrl));
  }
}
