/*
 * Offers the single navigation action from the intro-video screen to the profile-picture screen.
 * It passes no arguments, only the fixed action id.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class IntroVideoFragmentDirections {
  private IntroVideoFragmentDirections() {
  }

  public static NavDirections actionIntroVideoFragmentToProfilePictureFragment() {
    return new ActionOnlyNavDirections(R.id.action_introVideoFragment_to_profilePictureFragment);
  }
}
