/*
 * Supplies the two navigation actions out of the education details screen, one to work experience
 * and one to next steps. Each is an argument-free NavDirections wrapping a resource action id.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class AddEducationDetailsFragmentDirections {
  private AddEducationDetailsFragmentDirections() {
  }

  public static NavDirections actionEducationDetailsFragmentToWorkExperienceFragment() {
    return new ActionOnlyNavDirections(R.id.action_educationDetailsFragment_to_workExperienceFragment);
  }

  public static NavDirections actionEducationDetailsFragmentToNextStepsFragment() {
    return new ActionOnlyNavDirections(R.id.action_educationDetailsFragment_to_nextStepsFragment);
  }
}
