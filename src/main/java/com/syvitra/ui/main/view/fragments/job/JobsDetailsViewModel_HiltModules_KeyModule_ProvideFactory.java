/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the view model's key, and create always hands out one shared instance.
 */
package com.syvitra.ui.main.view.fragments.job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null key fail right here instead of further on.
    return Preconditions.checkNotNullFromProvides(JobsDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
