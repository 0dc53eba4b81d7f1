/*
 * Registers the preferred-location view model with Hilt in two halves. BindsModule puts the
 * instance into a map of ViewModels under its class-name key, and KeyModule adds the same string
 * to a set of keys.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectPreferredLocationViewModel_HiltModules {
  private SelectPreferredLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel")
    public abstract ViewModel binds(SelectPreferredLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey above exactly; otherwise the key set and the
      // ViewModel map would disagree and the lookup would fail.
      return "com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel";
    }
  }
}
