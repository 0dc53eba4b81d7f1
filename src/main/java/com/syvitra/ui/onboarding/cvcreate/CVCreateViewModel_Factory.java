/*
 * Builds CVCreateViewModel instances. get() obtains a MainRepositoryClass from the stored provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a fresh
 * factory, and newInstance can be used directly with an existing repository.
 */
package com.syvitra.ui.onboarding.cvcreate;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CVCreateViewModel_Factory implements Factory<CVCreateViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public CVCreateViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public CVCreateViewModel get() {
    // The repository is requested anew on each call, so what each view model receives depends on
    // the provider.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static CVCreateViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new CVCreateViewModel_Factory(mainRepositoryClassProvider);
  }

  public static CVCreateViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new CVCreateViewModel(mainRepositoryClass);
  }
}
