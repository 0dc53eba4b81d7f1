/*
 * Dagger factory that supplies SharedPreferences. The constructor and create() only store the
 * module and the Application provider, so nothing is built until get() runs. get() then fetches
 * the Application and passes it, with the module, to the static provide method.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferences$app_prodReleaseFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferences$app_prodReleaseFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$app_prodRelease(module, appProvider.get());
  }

  public static DataModule_ProvideSharedPreferences$app_prodReleaseFactory create(
      DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferences$app_prodReleaseFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_prodRelease(DataModule module,
      Application app) {
    // Delegates to the module and throws rather than return null, so consumers never receive a
    // null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences$app_prodRelease(app));
  }
}
