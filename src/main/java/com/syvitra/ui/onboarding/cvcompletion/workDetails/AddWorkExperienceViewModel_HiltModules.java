/*
 * Registers AddWorkExperienceViewModel under its fully qualified class name in two multibindings.
 * BindsModule adds the instance to a String-keyed map of ViewModel, and KeyModule contributes the
 * same name to a set of String keys.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddWorkExperienceViewModel_HiltModules {
  private AddWorkExperienceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns must stay identical, so a class rename or package
     * move means changing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel")
    public abstract ViewModel binds(AddWorkExperienceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel";
    }
  }
}
