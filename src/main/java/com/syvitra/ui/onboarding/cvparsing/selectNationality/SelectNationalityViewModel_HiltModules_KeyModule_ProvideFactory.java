/*
 * Presents KeyModule.provide to Dagger as a Factory. get() and provide() return the nationality
 * ViewModel's key string, and create() returns one shared factory.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException should the module method return null.
    return Preconditions.checkNotNullFromProvides(SelectNationalityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
