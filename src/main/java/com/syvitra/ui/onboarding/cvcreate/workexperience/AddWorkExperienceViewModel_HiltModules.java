/*
 * Registers AddWorkExperienceViewModel with Hilt through two Dagger modules. One binds the view
 * model into a map keyed by its class name, and the other adds that same name to a set of keys.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddWorkExperienceViewModel_HiltModules {
  private AddWorkExperienceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel")
    public abstract ViewModel binds(AddWorkExperienceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the @StringKey used in BindsModule, so the set entry names the same map
      // entry the view model is bound under.
      return "com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel";
    }
  }
}
