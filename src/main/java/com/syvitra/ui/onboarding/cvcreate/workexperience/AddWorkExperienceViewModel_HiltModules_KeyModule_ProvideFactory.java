/*
 * Supplies the view model's key string to Dagger as a Factory. One shared factory instance is held
 * lazily in a nested holder class.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned from KeyModule.provide is rejected with an exception instead of being passed
    // into the set.
    return Preconditions.checkNotNullFromProvides(AddWorkExperienceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
