/*
 * Creates SelectGenderViewModel for Dagger. get() obtains a MainRepositoryClass from the stored
 * Provider and hands it to newInstance, which invokes the constructor.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGenderViewModel_Factory implements Factory<SelectGenderViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SelectGenderViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SelectGenderViewModel get() {
    // The repository is requested anew on every get() call.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SelectGenderViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new SelectGenderViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Lets callers that already hold a repository build the ViewModel without a Provider.
   */
  public static SelectGenderViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new SelectGenderViewModel(mainRepositoryClass);
  }
}
