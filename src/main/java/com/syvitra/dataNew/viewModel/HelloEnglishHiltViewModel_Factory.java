/*
 * Creates HelloEnglishHiltViewModel instances, resolving one MainRepositoryClass from the provider
 * each time get() is invoked and passing it to the constructor.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelloEnglishHiltViewModel_Factory implements Factory<HelloEnglishHiltViewModel> {
  /**
   * The provider is stored instead of a repository, which postpones resolution until a view model
   * is needed.
   */
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public HelloEnglishHiltViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public HelloEnglishHiltViewModel get() {
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static HelloEnglishHiltViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new HelloEnglishHiltViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Bypasses the provider when the caller passes a repository directly.
   */
  public static HelloEnglishHiltViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new HelloEnglishHiltViewModel(mainRepositoryClass);
  }
}
