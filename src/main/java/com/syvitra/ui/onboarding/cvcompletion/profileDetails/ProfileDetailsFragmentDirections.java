/*
 * Supplies the single navigation action from the profile details screen to the education details
 * screen, as a NavDirections carrying only an action id and no arguments.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class ProfileDetailsFragmentDirections {
  private ProfileDetailsFragmentDirections() {
  }

  public static NavDirections actionProfileDetailsScreenFragmentToEducationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsScreenFragment_to_educationDetailsFragment);
  }
}
