/*
 * Registers GroupInterviewViewModel with Hilt. BindsModule maps its class-name string to the
 * instance as a ViewModel, and KeyModule publishes the same string into a set.
 */
package com.syvitra.dataNew.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupInterviewViewModel_HiltModules {
  private GroupInterviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Must be the same text as the string returned at KeyModule.provide, because the two are
     * written out independently.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.dataNew.viewModel.GroupInterviewViewModel")
    public abstract ViewModel binds(GroupInterviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marked IntoSet so the string joins the other view model keys rather than replacing them.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.dataNew.viewModel.GroupInterviewViewModel";
    }
  }
}
