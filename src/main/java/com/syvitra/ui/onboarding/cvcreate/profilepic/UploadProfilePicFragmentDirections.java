/*
 * Builds the argument-free navigation request that moves from the profile-picture screen to the
 * location-details screen.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class UploadProfilePicFragmentDirections {
  private UploadProfilePicFragmentDirections() {
  }

  public static NavDirections actionProfilePictureFragmentToLocationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profilePictureFragment_to_locationDetailsFragment);
  }
}
