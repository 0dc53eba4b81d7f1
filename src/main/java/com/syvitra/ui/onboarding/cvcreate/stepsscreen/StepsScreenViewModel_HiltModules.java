/*
 * Registers StepsScreenViewModel with Hilt. BindsModule places it in a string-keyed ViewModel map,
 * and KeyModule adds the matching class name to a string set used alongside that map.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StepsScreenViewModel_HiltModules {
  private StepsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel")
    public abstract ViewModel binds(StepsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character, or the two registrations
      // would not pair up.
      return "com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel";
    }
  }
}
