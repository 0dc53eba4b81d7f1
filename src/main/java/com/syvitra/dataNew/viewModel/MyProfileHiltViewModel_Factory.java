/*
 * Creates MyProfileHiltViewModel instances from two inputs, a MainRepositoryClass and a
 * MyUserPreferencesRepository. Each input is taken from its own provider only when get() runs and
 * passed to the view model constructor.
 */
package com.syvitra.dataNew.viewModel;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;
import com.syvitra.dataNew.REPOSITORY.MyUserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileHiltViewModel_Factory implements Factory<MyProfileHiltViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  /**
   * The second dependency, which is resolved on demand through MyUserPreferencesRepository_Factory
   * or whatever provider is supplied.
   */
  private final Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider;

  public MyProfileHiltViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider,
      Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public MyProfileHiltViewModel get() {
    // The provider calls run in argument order, with the main repository first, and every call
    // yields a new view model.
    return newInstance(mainRepositoryClassProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static MyProfileHiltViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider,
      Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new MyProfileHiltViewModel_Factory(mainRepositoryClassProvider, userPreferencesRepositoryProvider);
  }

  /**
   * The parameter order must match the MyProfileHiltViewModel constructor: main repository first,
   * then the preferences repository.
   */
  public static MyProfileHiltViewModel newInstance(MainRepositoryClass mainRepositoryClass,
      MyUserPreferencesRepository userPreferencesRepository) {
    return new MyProfileHiltViewModel(mainRepositoryClass, userPreferencesRepository);
  }
}
