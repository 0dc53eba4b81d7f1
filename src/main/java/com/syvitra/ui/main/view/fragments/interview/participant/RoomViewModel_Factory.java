/*
 * Dagger factory that builds a RoomViewModel from five providers: RoomManager, AudioSwitch,
 * PermissionUtil, ParticipantManager and the initial RoomViewState. get() resolves every provider
 * at call time and passes the results to newInstance, so each get() returns a new view model.
 * create() and the constructor only store the providers.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  private final Provider<RoomManager> roomManagerProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<ParticipantManager> participantManagerProvider;

  private final Provider<RoomViewState> initialViewStateProvider;

  public RoomViewModel_Factory(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    this.roomManagerProvider = roomManagerProvider;
    this.audioSwitchProvider = audioSwitchProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.participantManagerProvider = participantManagerProvider;
    this.initialViewStateProvider = initialViewStateProvider;
  }

  @Override
  public RoomViewModel get() {
    // Providers are resolved in constructor-parameter order; a provider that throws stops the
    // build before the view model exists.
    return newInstance(roomManagerProvider.get(), audioSwitchProvider.get(), permissionUtilProvider.get(), participantManagerProvider.get(), initialViewStateProvider.get());
  }

  public static RoomViewModel_Factory create(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    return new RoomViewModel_Factory(roomManagerProvider, audioSwitchProvider, permissionUtilProvider, participantManagerProvider, initialViewStateProvider);
  }

  public static RoomViewModel newInstance(RoomManager roomManager, AudioSwitch audioSwitch,
      PermissionUtil permissionUtil, ParticipantManager participantManager,
      RoomViewState initialViewState) {
    // No null checks here, unlike the module factories.
    return new RoomViewModel(roomManager, audioSwitch, permissionUtil, participantManager, initialViewState);
  }
}
