/*
 * Registers SettingsModelView with Dagger through two modules. BindsModule adds the view model to
 * a multibound map of ViewModel, keyed by its fully qualified class name. KeyModule adds that same
 * name to a multibound set of strings.
 */
package com.syvitra.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class SettingsModelView_HiltModules {
  private SettingsModelView_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.main.viewmodel.SettingsModelView")
    public abstract ViewModel binds(SettingsModelView viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.syvitra.ui.main.viewmodel.SettingsModelView";
    }
  }
}
