/*
 * Registers MyJobListingViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a map of ViewModel bindings keyed by its class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.syvitra.ui.main.view.fragments.myJobs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyJobListingViewModel_HiltModules {
  private MyJobListingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds writes no construction code of its own; the map entry reuses the binding that already
     * builds MyJobListingViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel")
    public abstract ViewModel binds(MyJobListingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the BindsModule map key, so the set entry and the map entry name one view
      // model.
      return "com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel";
    }
  }
}
