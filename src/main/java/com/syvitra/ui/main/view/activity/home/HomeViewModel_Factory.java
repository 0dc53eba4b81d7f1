/*
 * Builds HomeViewModel objects. get() draws a MainRepositoryClass from the held Provider and
 * passes it to newInstance, which calls the constructor. create only wraps a Provider in a new
 * factory, and newInstance serves callers that already hold a repository.
 */
package com.syvitra.ui.main.view.activity.home;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public HomeViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call makes a new HomeViewModel with whatever repository the Provider returns at that
    // call.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new HomeViewModel_Factory(mainRepositoryClassProvider);
  }

  public static HomeViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new HomeViewModel(mainRepositoryClass);
  }
}
