/*
 * Creates SubscriptionViewModel objects from a MainRepositoryClass. get() fetches the repository
 * from the stored Provider and forwards it to newInstance, which calls the constructor. create
 * builds a factory around a Provider, and newInstance on its own serves callers that already hold
 * a repository.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing;

import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<MainRepositoryClass> mainRepositoryClassProvider;

  public SubscriptionViewModel_Factory(Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    this.mainRepositoryClassProvider = mainRepositoryClassProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // There is no caching here, so every get() constructs a new view model.
    return newInstance(mainRepositoryClassProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<MainRepositoryClass> mainRepositoryClassProvider) {
    return new SubscriptionViewModel_Factory(mainRepositoryClassProvider);
  }

  public static SubscriptionViewModel newInstance(MainRepositoryClass mainRepositoryClass) {
    return new SubscriptionViewModel(mainRepositoryClass);
  }
}
