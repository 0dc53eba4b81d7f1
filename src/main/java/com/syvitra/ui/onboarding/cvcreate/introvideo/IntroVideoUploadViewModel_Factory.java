/*
 * Builds IntroVideoUploadViewModel instances for Dagger. Each get call pulls a MainRepositoryClass
 * from the stored provider and passes it to newInstance, which calls the constructor. So each get
 * yields a distinct view model.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroVideoUploadViewModel_Factory implements Factory<IntroVideoUploadViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public IntroVideoUploadViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public IntroVideoUploadViewModel get() {
    // The provider is asked per call, so whether repository instances are shared depends on the
    // scope of their own binding.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static IntroVideoUploadViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new IntroVideoUploadViewModel_Factory(mainRepositoryClassProvider);
  }

  public static IntroVideoUploadViewModel newInstance(
      MainRepositoryClass mainRepositoryClass) {
    return new IntroVideoUploadViewModel(mainRepositoryClass);
  }
}
