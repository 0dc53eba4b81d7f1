/*
 * Exposes KeyModule.provide to Dagger as a Factory. get() and provide() both return the ViewModel
 * key string, and create() returns one shared factory.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SelectCountryLivingInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * In this holder class, the JVM creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
