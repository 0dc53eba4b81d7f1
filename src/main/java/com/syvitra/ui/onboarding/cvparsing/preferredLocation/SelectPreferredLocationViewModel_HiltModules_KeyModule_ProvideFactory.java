/*
 * Provides the preferred-location view model's key string to the dependency graph. It does this
 * through one shared, stateless factory that delegates to KeyModule.provide.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on its first access, which yields a single instance
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(SelectPreferredLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
