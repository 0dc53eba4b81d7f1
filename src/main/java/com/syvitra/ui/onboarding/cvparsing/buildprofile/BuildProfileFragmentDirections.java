/*
 * Builds the argument-free navigation action from the build profile screen to the nationality
 * selection destination, using a resource id.
 */
package com.syvitra.ui.onboarding.cvparsing.buildprofile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class BuildProfileFragmentDirections {
  private BuildProfileFragmentDirections() {
  }

  public static NavDirections actionBuildProfileFragmentToSelectNationalityFragment() {
    return new ActionOnlyNavDirections(R.id.action_buildProfileFragment_to_selectNationalityFragment);
  }
}
