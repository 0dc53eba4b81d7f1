/*
 * Registers SelectGenderViewModel with Hilt through two modules. BindsModule puts the ViewModel
 * into a map under its fully qualified class name, and KeyModule adds the same name to a key set.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectGenderViewModel_HiltModules {
  private SelectGenderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule.provide so that the map entry and the key
     * set line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel")
    public abstract ViewModel binds(SelectGenderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel";
    }
  }
}
