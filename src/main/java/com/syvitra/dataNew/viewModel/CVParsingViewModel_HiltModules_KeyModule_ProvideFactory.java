/*
 * Exposes CVParsingViewModel_HiltModules.KeyModule.provide as a factory for the view model's key
 * string and null-checks the result. It has no inputs, so one shared instance serves every caller.
 */
package com.syvitra.dataNew.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CVParsingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CVParsingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the static module method directly, so no KeyModule object is created.
    return Preconditions.checkNotNullFromProvides(CVParsingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CVParsingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CVParsingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
