/*
 * Creates UploadProfilePicViewModel instances. Each get() pulls a MainRepositoryClass from the
 * provider and forwards it through newInstance to the constructor.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadProfilePicViewModel_Factory implements Factory<UploadProfilePicViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public UploadProfilePicViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public UploadProfilePicViewModel get() {
    // Nothing is cached in the factory, so each call yields a new ViewModel built with whatever
    // repository the provider returns then.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static UploadProfilePicViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new UploadProfilePicViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Builds the ViewModel directly when a repository is already at hand, without any provider.
   */
  public static UploadProfilePicViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new UploadProfilePicViewModel(mainRepositoryClass);
  }
}
