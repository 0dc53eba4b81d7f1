/*
 * Creates JobDetailsViewModel instances by taking a MainRepositoryClass from a provider and
 * passing it to the view model's constructor. create wraps a provider in a factory, and get
 * resolves the repository at call time. newInstance lets a caller that already holds a repository
 * build the view model directly.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobDetailsViewModel_Factory implements Factory<JobDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public JobDetailsViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public JobDetailsViewModel get() {
    // Each call to get builds a new view model, using whatever the provider returns at that
    // moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static JobDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new JobDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static JobDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new JobDetailsViewModel(mainRepositoryClass);
  }
}
