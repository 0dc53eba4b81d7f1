/*
 * Builds VerificationViewModel instances for Dagger from two providers, one for
 * MainRepositoryClass and one for MyUserPreferencesRepository. create or the constructor keeps the
 * providers. Each call to get resolves both providers and hands the results to newInstance, which
 * calls the ViewModel constructor.
 */
package com.syvitra.ui.onboarding.auth.verification;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;
import com.syvitra.dataNew.REPOSITORY.MyUserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  private final Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider;

  public VerificationViewModel_Factory(
      Provider<MainRepositoryClass> mainRepositoryClassProvider,
      Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public VerificationViewModel get() {
    // The repositories are fetched in the constructor's parameter order. Whether each call yields
    // a shared instance or a new one depends on how the provider's binding is scoped.
    return newInstance(mainRepositoryClassProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider,
      Provider<MyUserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new VerificationViewModel_Factory(mainRepositoryClassProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds the ViewModel without any providers, for when both repositories are already in hand.
   */
  public static VerificationViewModel newInstance(MainRepositoryClass mrc,
      MyUserPreferencesRepository userPreferencesRepository) {
    return new VerificationViewModel(mrc, userPreferencesRepository);
  }
}
