/*
 * Registers the education-details view model in the dependency graph under its fully qualified
 * class name. KeyModule adds that name to a set of strings, and BindsModule puts the view model
 * into a map keyed by the same name. The two strings must stay identical for the entries to match.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EducationDetailsViewModel_HiltModules {
  private EducationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel")
    public abstract ViewModel binds(EducationDetailsViewModel vm);
  }
}
