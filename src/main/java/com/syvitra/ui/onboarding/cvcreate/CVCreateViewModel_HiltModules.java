/*
 * Registers CVCreateViewModel under its fully qualified class name in two multibindings.
 * BindsModule places the instance in a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of String keys.
 */
package com.syvitra.ui.onboarding.cvcreate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CVCreateViewModel_HiltModules {
  private CVCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to match the string in KeyModule, so moving or renaming the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel")
    public abstract ViewModel binds(CVCreateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel";
    }
  }
}
