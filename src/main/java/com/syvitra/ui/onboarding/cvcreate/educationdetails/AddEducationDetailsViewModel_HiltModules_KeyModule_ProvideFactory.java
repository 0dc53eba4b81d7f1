/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create hands out one shared instance,
 * built when its holder class is first loaded. Both get and provide return the key string after a
 * non-null check.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEducationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
