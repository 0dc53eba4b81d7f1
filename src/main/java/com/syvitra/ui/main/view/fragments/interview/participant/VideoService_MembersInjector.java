/*
 * Dagger members injector that fills in the roomManager field of an existing VideoService.
 * injectMembers resolves the provider at call time and delegates to the static setter.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoService_MembersInjector implements MembersInjector<VideoService> {
  private final Provider<RoomManager> roomManagerProvider;

  public VideoService_MembersInjector(Provider<RoomManager> roomManagerProvider) {
    this.roomManagerProvider = roomManagerProvider;
  }

  public static MembersInjector<VideoService> create(Provider<RoomManager> roomManagerProvider) {
    return new VideoService_MembersInjector(roomManagerProvider);
  }

  @Override
  public void injectMembers(VideoService instance) {
    injectRoomManager(instance, roomManagerProvider.get());
  }

  public static void injectRoomManager(VideoService instance, RoomManager roomManager) {
    // Assigns the field directly, so roomManager must stay non-private and visible within this
    // package.
    instance.roomManager = roomManager;
  }
}
