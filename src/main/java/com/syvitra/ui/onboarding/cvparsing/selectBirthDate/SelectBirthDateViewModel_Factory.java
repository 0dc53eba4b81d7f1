/*
 * Builds birth-date view models, each holding a MainRepositoryClass. get() resolves a repository
 * from the stored provider and passes it to newInstance, which callers holding a repository may
 * use directly.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBirthDateViewModel_Factory implements Factory<SelectBirthDateViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SelectBirthDateViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SelectBirthDateViewModel get() {
    // The repository is requested on each get() and never cached here.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SelectBirthDateViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    // create() only stores the provider; nothing is resolved until get() is called.
    return new SelectBirthDateViewModel_Factory(mainRepositoryClassProvider);
  }

  public static SelectBirthDateViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new SelectBirthDateViewModel(mainRepositoryClass);
  }
}
