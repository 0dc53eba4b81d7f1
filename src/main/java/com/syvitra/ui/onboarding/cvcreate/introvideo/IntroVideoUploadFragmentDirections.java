/*
 * Supplies the two navigation actions out of the intro video screen, one to education details and
 * one to the total experience dialog. Each is an argument-free NavDirections holding a resource
 * action id.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class IntroVideoUploadFragmentDirections {
  private IntroVideoUploadFragmentDirections() {
  }

  public static NavDirections actionIntroVideoFragmentToEducationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_introVideoFragment_to_educationDetailsFragment);
  }

  public static NavDirections actionIntroVideoFragmentToTotalExperienceDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_introVideoFragment_to_totalExperienceDialogFragment);
  }
}
