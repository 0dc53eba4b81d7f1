/*
 * Registers CVParsingViewModel for Hilt's view model lookup. One nested module puts it into a
 * ViewModel map under a string key, and the other adds the same string to a set of keys.
 */
package com.syvitra.dataNew.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CVParsingViewModel_HiltModules {
  private CVParsingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string in KeyModule.provide are written separately and must stay
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.dataNew.viewModel.CVParsingViewModel")
    public abstract ViewModel binds(CVParsingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Contributes this fully qualified class name to a multibound set of strings.
      return "com.syvitra.dataNew.viewModel.CVParsingViewModel";
    }
  }
}
