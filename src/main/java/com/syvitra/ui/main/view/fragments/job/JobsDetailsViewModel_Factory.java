/*
 * Builds JobsDetailsViewModel objects for Dagger from a provider of MainRepositoryClass. get pulls
 * a repository from the provider on each call and hands it to newInstance, which calls the view
 * model's constructor. The static create and newInstance let wiring code either build the factory
 * or skip it and construct a view model directly.
 */
package com.syvitra.ui.main.view.fragments.job;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsDetailsViewModel_Factory implements Factory<JobsDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public JobsDetailsViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public JobsDetailsViewModel get() {
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static JobsDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new JobsDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static JobsDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new JobsDetailsViewModel(mainRepositoryClass);
  }
}
