/*
 * Registers AddEducationDetailsViewModel with Hilt's view model lookup. BindsModule contributes it
 * to a ViewModel map under its fully qualified class name. KeyModule contributes that same name to
 * a set of known keys.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddEducationDetailsViewModel_HiltModules {
  private AddEducationDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the value KeyModule.provide returns are the same string, and changing one
     * without the other breaks their match.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel")
    public abstract ViewModel binds(AddEducationDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel";
    }
  }
}
