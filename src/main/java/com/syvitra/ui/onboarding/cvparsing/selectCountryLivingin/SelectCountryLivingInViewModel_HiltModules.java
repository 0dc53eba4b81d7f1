/*
 * Registers SelectCountryLivingInViewModel with Hilt through two Dagger modules. One module binds
 * the ViewModel into a map keyed by its fully qualified class name, and the other adds that same
 * name to a set of keys.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCountryLivingInViewModel_HiltModules {
  private SelectCountryLivingInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide exactly, or the key set and the
     * ViewModel map disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel")
    public abstract ViewModel binds(SelectCountryLivingInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel";
    }
  }
}
