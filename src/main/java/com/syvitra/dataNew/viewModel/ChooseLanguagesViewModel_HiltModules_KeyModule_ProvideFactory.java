/*
 * Turns ChooseLanguagesViewModel_HiltModules.KeyModule.provide into a factory for the key string,
 * with a null check. It needs no dependencies, so a single lazily created instance is reused.
 */
package com.syvitra.dataNew.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's instance, which is created the first time this runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(ChooseLanguagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
