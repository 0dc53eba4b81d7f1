/*
 * Registers TotalExperienceViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the instance into a map keyed by that name, and KeyModule adds the same
 * name to a set. The two strings are identical, so the map entry and the set entry refer to one
 * key.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TotalExperienceViewModel_HiltModules {
  private TotalExperienceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel")
    public abstract ViewModel binds(TotalExperienceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel";
    }
  }
}
