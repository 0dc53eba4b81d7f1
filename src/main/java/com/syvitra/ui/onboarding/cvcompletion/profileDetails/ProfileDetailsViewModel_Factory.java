/*
 * Builds ProfileDetailsViewModel instances. get() pulls a MainRepositoryClass from the stored
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory, while newInstance can be called directly when a repository is already in hand.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public ProfileDetailsViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // The repository is fetched on every call, so each view model built receives whatever the
    // provider returns at that moment.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static ProfileDetailsViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new ProfileDetailsViewModel_Factory(mainRepositoryClassProvider);
  }

  public static ProfileDetailsViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new ProfileDetailsViewModel(mainRepositoryClass);
  }
}
