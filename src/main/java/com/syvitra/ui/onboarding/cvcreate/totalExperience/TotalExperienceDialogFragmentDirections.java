/*
 * Builds the argument-free navigation action from the total experience dialog to the education
 * details destination.
 */
package com.syvitra.ui.onboarding.cvcreate.totalExperience;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class TotalExperienceDialogFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so the static factory is its
   * only use.
   */
  private TotalExperienceDialogFragmentDirections() {
  }

  public static NavDirections actionTotalExperienceDialogFragmentToEducationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_totalExperienceDialogFragment_to_educationDetailsFragment);
  }
}
