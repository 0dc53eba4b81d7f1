/*
 * Offers the steps screen's five outgoing navigation requests, one for each destination it can
 * open. Each method returns a fresh ActionOnlyNavDirections that holds only an action id, so no
 * arguments reach the destination screen.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class StepsScreenFragmentDirections {
  private StepsScreenFragmentDirections() {
  }

  public static NavDirections actionStepsScreenFragmentToProfilePictureFragment() {
    // The id must be an action available from the current destination in the navigation graph, or
    // navigating with it fails at runtime.
    return new ActionOnlyNavDirections(R.id.action_stepsScreenFragment_to_profilePictureFragment);
  }

  public static NavDirections actionStepsScreenFragmentToLocationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_stepsScreenFragment_to_locationDetailsFragment);
  }

  public static NavDirections actionStepsScreenFragmentToBasicDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_stepsScreenFragment_to_basicDetailsFragment);
  }

  public static NavDirections actionStepsScreenFragmentToIntroVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_stepsScreenFragment_to_introVideoFragment);
  }

  public static NavDirections actionStepsScreenFragmentToEducationDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_stepsScreenFragment_to_educationDetailsFragment);
  }
}
