/*
 * Exposes KeyModule.provide as a Dagger Factory of the ViewModel's key string. A single instance
 * is held in a lazily initialised holder class and is returned by create. get and provide both
 * call the module method, and a not-null check throws if it returns null.
 */
package com.syvitra.ui.onboarding.cvcompletion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CVCompletionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
