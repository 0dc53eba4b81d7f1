/*
 * Registers UploadProfilePicViewModel with Hilt. BindsModule adds it to a string-keyed ViewModel
 * map, and KeyModule contributes the same class name to a string set, so the two share a key.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadProfilePicViewModel_HiltModules {
  private UploadProfilePicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel")
    public abstract ViewModel binds(UploadProfilePicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string identical to the StringKey in BindsModule, or the set entry and the map
      // entry would not pair up.
      return "com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel";
    }
  }
}
