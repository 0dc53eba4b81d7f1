/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create hands out one shared instance from
 * a holder class, which the JVM initializes on first access. get and the static provide both
 * return the module's class-name string, after checkNotNullFromProvides rejects a null.
 */
package com.syvitra.ui.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsModelView_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsModelView_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsModelView_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsModelView_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsModelView_HiltModules_KeyModule_ProvideFactory();
  }
}
