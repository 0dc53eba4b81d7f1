/*
 * Wraps KeyModule's key string in a Factory with a null check. One instance is shared, created
 * lazily via a holder class.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() yields null.
    return Preconditions.checkNotNullFromProvides(StepsScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder once, thread-safely, when create() is first called.
   */
  private static final class InstanceHolder {
    private static final StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
