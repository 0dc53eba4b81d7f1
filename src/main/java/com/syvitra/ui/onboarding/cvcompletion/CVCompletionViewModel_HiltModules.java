/*
 * Registers CVCompletionViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule maps the fully qualified class name to the ViewModel binding. KeyModule contributes
 * that identical name to a set of keys, pairing the set entry with the map entry.
 */
package com.syvitra.ui.onboarding.cvcompletion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CVCompletionViewModel_HiltModules {
  private CVCompletionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel")
    public abstract ViewModel binds(CVCompletionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel";
    }
  }
}
