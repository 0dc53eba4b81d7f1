/*
 * Builds CVCompletionViewModel instances for Dagger from a single MainRepositoryClass provider.
 * create or the constructor keeps the provider. Each call to get resolves it and passes the
 * repository to newInstance.
 */
package com.syvitra.ui.onboarding.cvcompletion;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CVCompletionViewModel_Factory implements Factory<CVCompletionViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public CVCompletionViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public CVCompletionViewModel get() {
    // The repository is fetched anew on each call. Whether it is shared across ViewModels depends
    // on the scope of its binding.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static CVCompletionViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new CVCompletionViewModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Builds the ViewModel when a repository is already at hand, with no provider involved.
   */
  public static CVCompletionViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new CVCompletionViewModel(mainRepositoryClass);
  }
}
