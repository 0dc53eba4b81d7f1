/*
 * Builds the argument-free navigation action from the work experience screen to the next steps
 * destination, using the action id from the app's resources.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class AddWorkExperienceFragmentDirections {
  private AddWorkExperienceFragmentDirections() {
  }

  public static NavDirections actionWorkExperienceFragmentToNextStepsFragment() {
    return new ActionOnlyNavDirections(R.id.action_workExperienceFragment_to_nextStepsFragment);
  }
}
