/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule puts the instance into
 * a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a
 * string set, so the set entry names the map entry.
 */
package com.syvitra.ui.main.view.activity.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.main.view.activity.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.main.view.activity.home.HomeViewModel";
    }
  }
}
