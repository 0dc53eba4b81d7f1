/*
 * Supplies the view model's key string from KeyModule.provide() as a Factory. create() always
 * returns one shared instance, held in a nested class so it is built only on first use. provide()
 * rejects a null result through Preconditions.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TotalExperienceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
