/*
 * Exposes KeyModule.provide as a Factory of String. create hands back one shared instance kept in
 * InstanceHolder, and both get and provide run the key through a non-null check before returning
 * it.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails;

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
    return Preconditions.checkNotNullFromProvides(AddWorkExperienceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first loads this holder, and since class initialization
   * happens once, every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
