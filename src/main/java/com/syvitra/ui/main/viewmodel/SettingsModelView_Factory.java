/*
 * Builds SettingsModelView instances for Dagger. get takes a MainRepositoryClass from the stored
 * provider on every call and passes it to newInstance. Each get therefore returns a new
 * SettingsModelView, while whether the repository is shared is up to the provider.
 */
package com.syvitra.ui.main.viewmodel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsModelView_Factory implements Factory<SettingsModelView> {
  private final Provider<MainRepositoryClass> mainRepositoryProvider;

  public SettingsModelView_Factory(Provider<MainRepositoryClass> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SettingsModelView get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static SettingsModelView_Factory create(
      Provider<MainRepositoryClass> mainRepositoryProvider) {
    return new SettingsModelView_Factory(mainRepositoryProvider);
  }

  // Lets a caller that already has the repository build the view model directly, without going
  // through a provider.
  public static SettingsModelView newInstance(MainRepositoryClass mainRepository) {
    return new SettingsModelView(mainRepository);
  }
}
