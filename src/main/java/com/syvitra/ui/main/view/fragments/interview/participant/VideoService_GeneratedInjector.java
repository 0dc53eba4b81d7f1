/*
 * Declares the one method through which a VideoService receives its injected members.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

public interface VideoService_GeneratedInjector {
  void injectVideoService(VideoService videoService);
}
