/*
 * Creates AddWorkExperienceViewModel instances for Dagger. get asks the stored provider for a
 * MainRepositoryClass and passes it to newInstance, which calls the constructor.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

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
    // A repository is fetched each time get runs, so every view model receives whatever the
    // provider returns at that moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddWorkExperienceViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddWorkExperienceViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Can be used without a factory when a repository is already at hand.
   */
  public static AddWorkExperienceViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new AddWorkExperienceViewModel(mainRepositoryClass);
  }
}
