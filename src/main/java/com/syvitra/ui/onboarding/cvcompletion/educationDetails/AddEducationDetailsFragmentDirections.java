/*
 * Builds argument-free navigation actions from the education-details screen to two destinations,
 * the work-experience screen and the next-steps screen. Each call returns a new
 * ActionOnlyNavDirections wrapping one action ID from R.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails;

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
