/*
 * Supplies the one navigation action from the preferred-location screen to the total-experience
 * screen. It is returned as a NavDirections with no arguments, ready for a NavController to
 * follow.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class SelectPreferredLocationFragmentDirections {
  private SelectPreferredLocationFragmentDirections() {
  }

  public static NavDirections actionSelectPreferredLocationFragmentToTotalExperienceFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectPreferredLocationFragment_to_totalExperienceFragment);
  }
}
