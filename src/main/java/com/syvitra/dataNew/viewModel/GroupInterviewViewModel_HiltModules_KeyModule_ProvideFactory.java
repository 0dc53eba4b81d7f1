/*
 * Wraps GroupInterviewViewModel_HiltModules.KeyModule.provide as a factory for the key string and
 * checks it for null. One shared instance is used because there is nothing to inject.
 */
package com.syvitra.dataNew.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazily created singleton through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module method is static, so it is called without any module instance.
    return Preconditions.checkNotNullFromProvides(GroupInterviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
