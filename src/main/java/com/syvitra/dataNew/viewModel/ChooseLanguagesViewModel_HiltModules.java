/*
 * Registers ChooseLanguagesViewModel with Hilt. BindsModule places it into a ViewModel map keyed
 * by its class name, and KeyModule adds that same name to a string set.
 */
package com.syvitra.dataNew.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseLanguagesViewModel_HiltModules {
  private ChooseLanguagesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string is repeated in KeyModule.provide, and the two must be kept equal when either
     * one changes.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel")
    public abstract ViewModel binds(ChooseLanguagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to a multibound set instead of providing a single String.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel";
    }
  }
}
