/*
 * Builds AddEducationDetailsViewModel instances for Dagger. Each get call takes a
 * MainRepositoryClass from the stored provider and passes it to newInstance, which only calls the
 * constructor. So repeated get calls give separate view models.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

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
    // The provider is asked on every call, so whether the repository is shared between view models
    // depends on the scope of its own binding.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddEducationDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddEducationDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static AddEducationDetailsViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new AddEducationDetailsViewModel(mainRepositoryClass);
  }
}
