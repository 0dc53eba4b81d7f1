/*
 * Dagger factory that supplies the initial RoomViewState. get() first resolves a
 * ParticipantManager from its provider, then asks the module to build the state from it.
 * checkNotNullFromProvides turns a null result into an exception. The factory holds no state of
 * its own.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesInitialViewStateFactory implements Factory<RoomViewState> {
  private final RoomViewModelModule module;

  private final Provider<ParticipantManager> participantManagerProvider;

  public RoomViewModelModule_ProvidesInitialViewStateFactory(RoomViewModelModule module,
      Provider<ParticipantManager> participantManagerProvider) {
    this.module = module;
    this.participantManagerProvider = participantManagerProvider;
  }

  @Override
  public RoomViewState get() {
    return providesInitialViewState(module, participantManagerProvider.get());
  }

  public static RoomViewModelModule_ProvidesInitialViewStateFactory create(
      RoomViewModelModule module, Provider<ParticipantManager> participantManagerProvider) {
    return new RoomViewModelModule_ProvidesInitialViewStateFactory(module, participantManagerProvider);
  }

  public static RoomViewState providesInitialViewState(RoomViewModelModule module,
      ParticipantManager participantManager) {
    // The ParticipantManager passed here comes from its own provider and may or may not be the one
    // RoomViewModel receives.
    return Preconditions.checkNotNullFromProvides(module.providesInitialViewState(participantManager));
  }
}
