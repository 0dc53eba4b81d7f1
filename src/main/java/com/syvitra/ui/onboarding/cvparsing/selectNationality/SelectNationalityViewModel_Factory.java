/*
 * Produces SelectNationalityViewModel for Dagger. get() fetches a MainRepositoryClass from the
 * stored Provider and passes it to newInstance, which runs the constructor.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectNationalityViewModel_Factory implements Factory<SelectNationalityViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SelectNationalityViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SelectNationalityViewModel get() {
    // Each call fetches a repository, so every ViewModel gets the provider's current result.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SelectNationalityViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new SelectNationalityViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Static path for callers that already hold a repository and have no Provider.
   */
  public static SelectNationalityViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new SelectNationalityViewModel(mainRepositoryClass);
  }
}
