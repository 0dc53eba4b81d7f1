/*
 * Creates WorkDetailsViewModel instances by taking a MainRepositoryClass from a provider and
 * passing it to the view model's constructor. create wraps a provider in a factory, and get
 * resolves the repository at call time. newInstance lets a caller that already holds a repository
 * build the view model directly.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkDetailsViewModel_Factory implements Factory<WorkDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public WorkDetailsViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public WorkDetailsViewModel get() {
    // Each call to get builds a new view model, using whatever the provider returns at that
    // moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static WorkDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new WorkDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static WorkDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new WorkDetailsViewModel(mainRepositoryClass);
  }
}
