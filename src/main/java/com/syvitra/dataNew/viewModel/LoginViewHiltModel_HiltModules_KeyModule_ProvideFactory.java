/*
 * Provides the LoginViewHiltModel key string from LoginViewHiltModel_HiltModules.KeyModule.provide
 * with a null check. With no dependencies, one shared instance is handed out.
 */
package com.syvitra.dataNew.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same lazily created instance is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Static call, so no KeyModule needs to be constructed.
    return Preconditions.checkNotNullFromProvides(LoginViewHiltModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory();
  }
}
