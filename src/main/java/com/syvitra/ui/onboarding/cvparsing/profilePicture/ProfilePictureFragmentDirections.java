/*
 * Supplies the one navigation action from the profile-picture screen to the education-details
 * screen, as a NavDirections with no arguments for a NavController.
 */
package com.syvitra.ui.onboarding.cvparsing.profilePicture;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class ProfilePictureFragmentDirections {
  private ProfilePictureFragmentDirections() {
  }

  public static NavDirections actionProfilePictureFragmentToEducationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profilePictureFragment_to_educationDetailsFragment);
  }
}
