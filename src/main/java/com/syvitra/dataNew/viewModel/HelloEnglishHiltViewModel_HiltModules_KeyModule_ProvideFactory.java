/*
 * Makes HelloEnglishHiltViewModel_HiltModules.KeyModule.provide available as a factory for the key
 * string, guarding against null. Since it takes no inputs, every create() call shares one
 * instance.
 */
package com.syvitra.dataNew.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes the instance on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HelloEnglishHiltViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
