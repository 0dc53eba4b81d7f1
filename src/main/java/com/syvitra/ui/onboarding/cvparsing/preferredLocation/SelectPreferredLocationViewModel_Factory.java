/*
 * Builds preferred-location view models, each holding a MainRepositoryClass. get() asks the stored
 * provider for a repository and passes it to newInstance, which callers that already hold a
 * repository can call themselves.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPreferredLocationViewModel_Factory implements Factory<SelectPreferredLocationViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SelectPreferredLocationViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SelectPreferredLocationViewModel get() {
    // The repository is requested on every get() and never cached here, so sharing depends on the
    // provider's scope.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SelectPreferredLocationViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    // create() only wraps the provider; no repository is resolved until get() is called.
    return new SelectPreferredLocationViewModel_Factory(mainRepositoryClassProvider);
  }

  public static SelectPreferredLocationViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new SelectPreferredLocationViewModel(mainRepositoryClass);
  }
}
