/*
 * Creates GroupInterviewViewModel objects. On each get(), a MainRepositoryClass is taken from the
 * provider and passed to the constructor.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInterviewViewModel_Factory implements Factory<GroupInterviewViewModel> {
  /**
   * The repository provider is kept unresolved until a view model is actually requested.
   */
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public GroupInterviewViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public GroupInterviewViewModel get() {
    // Nothing is cached, so two calls give two distinct view models.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static GroupInterviewViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new GroupInterviewViewModel_Factory(mainRepositoryClassProvider);
  }

  public static GroupInterviewViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new GroupInterviewViewModel(mainRepositoryClass);
  }
}
