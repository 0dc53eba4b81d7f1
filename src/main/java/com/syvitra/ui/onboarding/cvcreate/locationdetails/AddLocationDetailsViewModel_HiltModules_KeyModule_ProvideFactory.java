/*
 * Supplies KeyModule's key string as a Factory and checks it for null. A single shared instance is
 * created lazily through a holder class.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(AddLocationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder once, thread-safely, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
