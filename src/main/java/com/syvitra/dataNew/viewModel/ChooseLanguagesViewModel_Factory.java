/*
 * Creates ChooseLanguagesViewModel objects, each receiving a MainRepositoryClass that is resolved
 * from the provider only when get() is called.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLanguagesViewModel_Factory implements Factory<ChooseLanguagesViewModel> {
  /**
   * This provider is read only inside get(), so no repository is resolved while the factory is
   * being built.
   */
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public ChooseLanguagesViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public ChooseLanguagesViewModel get() {
    // Each request creates a separate view model with a new provider call.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static ChooseLanguagesViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new ChooseLanguagesViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Direct constructor path for callers that already have the repository.
   */
  public static ChooseLanguagesViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new ChooseLanguagesViewModel(mainRepositoryClass);
  }
}
