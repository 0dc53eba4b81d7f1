/*
 * Creates CVParsingViewModel instances, each given a MainRepositoryClass fetched from the provider
 * at get() time. CVParsingViewModel_HiltModules binds that view model into a map under its
 * class-name key.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CVParsingViewModel_Factory implements Factory<CVParsingViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public CVParsingViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public CVParsingViewModel get() {
    // Each call does a new provider lookup and returns a new view model.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static CVParsingViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new CVParsingViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * The constructor is called with the repository exactly as given.
   */
  public static CVParsingViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new CVParsingViewModel(mainRepositoryClass);
  }
}
