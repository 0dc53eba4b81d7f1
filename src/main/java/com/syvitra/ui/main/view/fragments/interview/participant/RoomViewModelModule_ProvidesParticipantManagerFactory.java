/*
 * Dagger factory that supplies a ParticipantManager straight from the module, with no other
 * dependencies. It asks the module again on every get() and keeps no instance itself.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomViewModelModule_ProvidesParticipantManagerFactory implements Factory<ParticipantManager> {
  private final RoomViewModelModule module;

  public RoomViewModelModule_ProvidesParticipantManagerFactory(RoomViewModelModule module) {
    this.module = module;
  }

  @Override
  public ParticipantManager get() {
    return providesParticipantManager(module);
  }

  public static RoomViewModelModule_ProvidesParticipantManagerFactory create(
      RoomViewModelModule module) {
    return new RoomViewModelModule_ProvidesParticipantManagerFactory(module);
  }

  public static ParticipantManager providesParticipantManager(RoomViewModelModule module) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesParticipantManager());
  }
}
