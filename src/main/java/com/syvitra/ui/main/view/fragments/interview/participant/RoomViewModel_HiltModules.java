/*
 * Two Dagger modules that register RoomViewModel. One binds the instance into a ViewModel map, and
 * the other contributes its key string to a set.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomViewModel_HiltModules {
  private RoomViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the instance into a map keyed by the fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel")
    public abstract ViewModel binds(RoomViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key above exactly, or lookups by this key find no view model.
      return "com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel";
    }
  }
}
