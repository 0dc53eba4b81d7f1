/*
 * Creates AddLocationDetailsViewModel instances. Each get() pulls a MainRepositoryClass from the
 * stored provider and passes it to the constructor through newInstance.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLocationDetailsViewModel_Factory implements Factory<AddLocationDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public AddLocationDetailsViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public AddLocationDetailsViewModel get() {
    // The repository is fetched on each call and never cached here, so every ViewModel receives
    // whatever the provider returns at that moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static AddLocationDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new AddLocationDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Lets callers that already hold a repository build the ViewModel without a provider.
   */
  public static AddLocationDetailsViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new AddLocationDetailsViewModel(mainRepositoryClass);
  }
}
