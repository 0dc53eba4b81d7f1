/*
 * Registers the birth-date view model with Hilt in two halves. BindsModule binds the instance into
 * a ViewModel map under its class-name key, and KeyModule contributes the same string to a set of
 * keys.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectBirthDateViewModel_HiltModules {
  private SelectBirthDateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel")
    public abstract ViewModel binds(SelectBirthDateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey above exactly so that the key set and the map agree.
      return "com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel";
    }
  }
}
