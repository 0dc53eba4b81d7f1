/*
 * Turns KeyModule.provide into a Factory of String. create returns one shared instance from
 * InstanceHolder, and get and provide both return the key only after a non-null check.
 */
package com.syvitra.ui.onboarding.cvcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CVCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CVCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CVCreateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates INSTANCE the first time create touches it, and class initialization runs
   * once, so all callers share that object.
   */
  private static final class InstanceHolder {
    private static final CVCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CVCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
