/*
 * Registers HelloEnglishHiltViewModel with Hilt. A Binds method contributes it to the ViewModel
 * map under its class name, and a Provides method adds that same class name to a string set.
 */
package com.syvitra.dataNew.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelloEnglishHiltViewModel_HiltModules {
  private HelloEnglishHiltViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the value returned at KeyModule.provide are separate literals and need to
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel")
    public abstract ViewModel binds(HelloEnglishHiltViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a set of strings, not a standalone String binding.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel";
    }
  }
}
