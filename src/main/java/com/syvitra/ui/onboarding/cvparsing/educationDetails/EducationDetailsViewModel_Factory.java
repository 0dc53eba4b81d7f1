/*
 * Produces education-details view models from a repository provider. The create method only wraps
 * the provider. Each get call pulls a repository from it and passes it to newInstance, which
 * constructs the view model.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationDetailsViewModel_Factory implements Factory<EducationDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public EducationDetailsViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public EducationDetailsViewModel get() {
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static EducationDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new EducationDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Lets callers that already hold a repository build a view model without going through a
   * provider.
   */
  public static EducationDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new EducationDetailsViewModel(mainRepositoryClass);
  }
}
