/*
 * Creates StepsScreenViewModel instances. Each get() takes a MainRepositoryClass from the stored
 * provider and passes it through newInstance to the constructor.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsScreenViewModel_Factory implements Factory<StepsScreenViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public StepsScreenViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public StepsScreenViewModel get() {
    // The repository is looked up on every call rather than held by the factory, so each new
    // ViewModel gets the provider's current result.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static StepsScreenViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new StepsScreenViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Builds the ViewModel directly from a repository the caller already has.
   */
  public static StepsScreenViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new StepsScreenViewModel(mainRepositoryClass);
  }
}
