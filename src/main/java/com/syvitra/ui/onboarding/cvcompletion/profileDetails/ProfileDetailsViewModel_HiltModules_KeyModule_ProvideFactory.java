/*
 * Wraps KeyModule.provide as a Factory of String. create returns one shared instance held in
 * InstanceHolder, and both get and provide pass the key through a non-null check before returning
 * it.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization runs once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
