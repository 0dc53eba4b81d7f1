/*
 * Builds MyUserPreferencesRepository objects around a DataStore of Preferences. The DataStore is
 * pulled from its provider each time get() runs and passed straight to the repository constructor.
 */
package com.syvitra.dataNew.REPOSITORY;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyUserPreferencesRepository_Factory implements Factory<MyUserPreferencesRepository> {
  /**
   * Supplies the preferences DataStore. The factory holds only this provider, never the DataStore
   * itself.
   */
  private final Provider<DataStore<Preferences>> userDataStorePreferencesProvider;

  public MyUserPreferencesRepository_Factory(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider) {
    this.userDataStorePreferencesProvider = userDataStorePreferencesProvider;
  }

  @Override
  public MyUserPreferencesRepository get() {
    // Every call constructs a new repository, and whether the DataStore behind it is shared
    // depends on the provider passed in.
    return newInstance(userDataStorePreferencesProvider.get());
  }

  public static MyUserPreferencesRepository_Factory create(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider) {
    return new MyUserPreferencesRepository_Factory(userDataStorePreferencesProvider);
  }

  /**
   * Used when the DataStore is already in hand, with no provider lookup.
   */
  public static MyUserPreferencesRepository newInstance(
      DataStore<Preferences> userDataStorePreferences) {
    return new MyUserPreferencesRepository(userDataStorePreferences);
  }
}
