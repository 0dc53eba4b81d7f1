/*
 * Builds SelectCountryLivingInViewModel instances for Dagger. get() asks the held Provider for a
 * MainRepositoryClass and passes it to newInstance, which calls the constructor.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryLivingInViewModel_Factory implements Factory<SelectCountryLivingInViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SelectCountryLivingInViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SelectCountryLivingInViewModel get() {
    // A repository is fetched on each get(), so each new ViewModel receives whatever the provider
    // returns at that moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SelectCountryLivingInViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new SelectCountryLivingInViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Static entry point for callers that already hold a repository and need no Provider.
   */
  public static SelectCountryLivingInViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new SelectCountryLivingInViewModel(mainRepositoryClass);
  }
}
