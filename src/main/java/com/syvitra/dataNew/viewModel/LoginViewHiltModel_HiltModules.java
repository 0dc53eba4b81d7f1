/*
 * Registers LoginViewHiltModel with Hilt. One module binds it into a ViewModel map under its class
 * name, and the other contributes that name to a set of strings.
 */
package com.syvitra.dataNew.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewHiltModel_HiltModules {
  private LoginViewHiltModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay textually identical to the string in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.dataNew.viewModel.LoginViewHiltModel")
    public abstract ViewModel binds(LoginViewHiltModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to a multibound set so it sits alongside the other view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.dataNew.viewModel.LoginViewHiltModel";
    }
  }
}
