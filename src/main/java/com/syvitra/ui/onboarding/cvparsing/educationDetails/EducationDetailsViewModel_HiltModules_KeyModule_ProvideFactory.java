/*
 * Exposes the KeyModule name string as a Factory. Every create call returns the one instance held
 * by the holder class. The provide method rejects a null result through a precondition check
 * before returning the name.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EducationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
