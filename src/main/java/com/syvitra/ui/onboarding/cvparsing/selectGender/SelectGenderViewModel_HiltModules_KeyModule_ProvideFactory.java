/*
 * Wraps KeyModule.provide as a Dagger Factory. Every get() returns the gender ViewModel's key
 * string, and create() hands out a single shared factory.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SelectGenderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * In this holder, the JVM initializes INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
