/*
 * Builds JobsListingViewModel objects for Dagger from a provider of MainRepositoryClass. get takes
 * a repository from the provider on each call and passes it to newInstance, which runs the view
 * model's constructor. Wiring code can use the static create to build the factory, or call
 * newInstance to construct a view model directly.
 */
package com.syvitra.ui.main.view.fragments.joblistNew;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsListingViewModel_Factory implements Factory<JobsListingViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public JobsListingViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public JobsListingViewModel get() {
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static JobsListingViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new JobsListingViewModel_Factory(mainRepositoryClassProvider);
  }

  public static JobsListingViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new JobsListingViewModel(mainRepositoryClass);
  }
}
