/*
 * Creates TotalExperienceViewModel instances, pulling a MainRepositoryClass from the held Provider
 * each time get() is called. create() wraps a provider in a new factory. newInstance() builds the
 * view model from an existing repository without any provider.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalExperienceViewModel_Factory implements Factory<TotalExperienceViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public TotalExperienceViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public TotalExperienceViewModel get() {
    // The repository is resolved here, at each get(), not when the factory is built.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static TotalExperienceViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new TotalExperienceViewModel_Factory(mainRepositoryClassProvider);
  }

  public static TotalExperienceViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new TotalExperienceViewModel(mainRepositoryClass);
  }
}
