/*
 * Builds AddWorkExperienceViewModel instances. get() takes a MainRepositoryClass from the stored
 * provider and hands it to newInstance, which invokes the constructor. create wraps a provider in
 * a new factory, and newInstance serves callers that already hold a repository.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorkExperienceViewModel_Factory implements Factory<AddWorkExperienceViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public AddWorkExperienceViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public AddWorkExperienceViewModel get() {
    // The provider is queried on every call, so each view model gets whatever repository the
    // provider yields at that moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddWorkExperienceViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddWorkExperienceViewModel_Factory(mainRepositoryClassProvider);
  }

  public static AddWorkExperienceViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new AddWorkExperienceViewModel(mainRepositoryClass);
  }
}
