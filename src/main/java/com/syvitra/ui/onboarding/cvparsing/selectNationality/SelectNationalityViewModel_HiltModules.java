/*
 * Registers SelectNationalityViewModel with Hilt through two modules. BindsModule maps its fully
 * qualified class name to the ViewModel, and KeyModule contributes the same name to the set of
 * keys.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectNationalityViewModel_HiltModules {
  private SelectNationalityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must stay identical for the map and
     * the set to agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel")
    public abstract ViewModel binds(SelectNationalityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel";
    }
  }
}
