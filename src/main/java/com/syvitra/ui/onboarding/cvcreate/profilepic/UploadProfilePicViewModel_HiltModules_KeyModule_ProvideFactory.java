/*
 * Exposes KeyModule's key string through a Factory and null-checks it. A single instance is
 * shared, created lazily by a holder class.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(UploadProfilePicViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised once, thread-safely by the JVM, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
