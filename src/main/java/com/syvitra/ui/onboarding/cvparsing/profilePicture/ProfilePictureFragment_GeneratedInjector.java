/*
 * Declares the hook a component uses to inject dependencies into a profile-picture fragment.
 */
package com.syvitra.ui.onboarding.cvparsing.profilePicture;

public interface ProfilePictureFragment_GeneratedInjector {
  void injectProfilePictureFragment(ProfilePictureFragment profilePictureFragment);
}
