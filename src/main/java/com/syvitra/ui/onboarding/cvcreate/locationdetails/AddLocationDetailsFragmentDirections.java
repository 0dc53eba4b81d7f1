/*
 * Builds the navigation request that leaves the location-details screen for the basic-details
 * screen, as an action-only direction that carries no arguments.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class AddLocationDetailsFragmentDirections {
  private AddLocationDetailsFragmentDirections() {
  }

  public static NavDirections actionLocationDetailsFragmentToBasicDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationDetailsFragment_to_basicDetailsFragment);
  }
}
