/*
 * Builds AddBasicDetailsViewModel instances for Dagger. Each get call pulls a MainRepositoryClass
 * from the stored provider and hands it to newInstance, which calls the constructor. So every get
 * returns a new view model.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBasicDetailsViewModel_Factory implements Factory<AddBasicDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public AddBasicDetailsViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public AddBasicDetailsViewModel get() {
    // The provider is asked on every call, so whether the repository object is shared depends on
    // how its own binding is scoped.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddBasicDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddBasicDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static AddBasicDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new AddBasicDetailsViewModel(mainRepositoryClass);
  }
}
