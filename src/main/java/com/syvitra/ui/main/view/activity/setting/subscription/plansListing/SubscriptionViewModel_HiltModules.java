/*
 * Registers SubscriptionViewModel with Hilt. BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide are identical, so editing one alone
     * leaves them unmatched.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel";
    }
  }
}
