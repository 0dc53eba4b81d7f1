/*
 * Builds the ApiServiceClass binding from a Retrofit instance. get() takes Retrofit from its
 * provider and passes it to AppModules.INSTANCE.provideApiService, and the result is null-checked
 * before it is returned.
 */
package com.syvitra.dataNew.DI;

import com.syvitra.dataNew.API.ApiServiceClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModules_ProvideApiServiceFactory implements Factory<ApiServiceClass> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModules_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceClass get() {
    // The provider is asked again on every call, and this factory keeps no service of its own.
    return provideApiService(retrofitProvider.get());
  }

  public static AppModules_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModules_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiServiceClass provideApiService(Retrofit retrofit) {
    // A null result from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideApiService(retrofit));
  }
}
