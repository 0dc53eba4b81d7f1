/*
 * Creates LoginViewHiltModel instances, each built with a MainRepositoryClass drawn from the
 * provider when get() runs.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewHiltModel_Factory implements Factory<LoginViewHiltModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public LoginViewHiltModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public LoginViewHiltModel get() {
    // A new provider lookup and a new view model are produced on every call.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static LoginViewHiltModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new LoginViewHiltModel_Factory(mainRepositoryClassProvider);
  }

  /**
   * Constructs the view model directly from a repository the caller supplies.
   */
  public static LoginViewHiltModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new LoginViewHiltModel(mainRepositoryClass);
  }
}
