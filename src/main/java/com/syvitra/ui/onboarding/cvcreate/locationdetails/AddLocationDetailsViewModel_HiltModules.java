/*
 * Registers AddLocationDetailsViewModel with Hilt. BindsModule puts it into a string-keyed
 * ViewModel map, and KeyModule adds the same class name to a string set, so both lookups use one
 * key.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddLocationDetailsViewModel_HiltModules {
  private AddLocationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel")
    public abstract ViewModel binds(AddLocationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the set entry and the map
      // entry would not pair up.
      return "com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel";
    }
  }
}
