/*
 * Dagger factory that supplies a PermissionUtil. get() fetches the Application and lets the static
 * method call the module with it. A null result from the module throws instead of being handed on.
 * Nothing is cached here.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesPermissionUtilFactory implements Factory<PermissionUtil> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesPermissionUtilFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionUtil get() {
    return providesPermissionUtil(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesPermissionUtilFactory create(
      RoomViewModelModule module, Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesPermissionUtilFactory(module, applicationProvider);
  }

  public static PermissionUtil providesPermissionUtil(RoomViewModelModule module,
      Application application) {
    // The module receives the Application and must return a non-null PermissionUtil.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionUtil(application));
  }
}
