/*
 * Builds AddEducationDetailsViewModel instances for Dagger from one MainRepositoryClass provider.
 * create or the constructor stores the provider. Each call to get resolves it and forwards the
 * repository to newInstance, which calls the ViewModel constructor.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEducationDetailsViewModel_Factory implements Factory<AddEducationDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public AddEducationDetailsViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public AddEducationDetailsViewModel get() {
    // A repository is requested on every call; whether the same instance comes back depends on the
    // scope of its binding.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddEducationDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddEducationDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Builds the ViewModel directly when a repository is already available.
   */
  public static AddEducationDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new AddEducationDetailsViewModel(mainRepositoryClass);
  }
}
