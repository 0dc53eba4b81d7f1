/*
 * Registers JobDetailsViewModel under its fully qualified class name. BindsModule puts the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same name to a string set, so
 * both use an identical string.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobDetailsViewModel_HiltModules {
  private JobDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel")
    public abstract ViewModel binds(JobDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel";
    }
  }
}
