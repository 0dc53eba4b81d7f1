/*
 * Exposes KeyModule.provide as a Dagger Factory of the ViewModel's key string. create always
 * returns the one instance kept in a lazily initialised holder class. get and provide both call
 * the module method and wrap its result in a not-null check, which throws if it returns null.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails;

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
