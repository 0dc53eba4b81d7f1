/*
 * Registers ProfileDetailsViewModel under its fully qualified class name in two multibindings.
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of String keys.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileDetailsViewModel_HiltModules {
  private ProfileDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns, so renaming or moving the class means
     * updating both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel")
    public abstract ViewModel binds(ProfileDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel";
    }
  }
}
