/*
 * Provides the birth-date view model's key string to the dependency graph through one shared,
 * stateless factory that delegates to KeyModule.provide.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access only, giving one instance without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SelectBirthDateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
