/*
 * Builds MyJobListingViewModel objects for Dagger from a provider of MainRepositoryClass. get
 * takes a repository from the provider on each call and passes it to newInstance, which runs the
 * view model's constructor. Wiring code can use the static create to build the factory, or call
 * newInstance to construct a view model directly.
 */
package com.syvitra.ui.main.view.fragments.myJobs;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyJobListingViewModel_Factory implements Factory<MyJobListingViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public MyJobListingViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public MyJobListingViewModel get() {
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static MyJobListingViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new MyJobListingViewModel_Factory(mainRepositoryClassProvider);
  }

  public static MyJobListingViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new MyJobListingViewModel(mainRepositoryClass);
  }
}
