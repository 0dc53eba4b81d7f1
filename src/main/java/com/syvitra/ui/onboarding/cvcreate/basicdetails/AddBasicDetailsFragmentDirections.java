/*
 * Supplies the one navigation action from the basic details screen to the intro video screen, as
 * an argument-free NavDirections holding a resource action id.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class AddBasicDetailsFragmentDirections {
  private AddBasicDetailsFragmentDirections() {
  }

  public static NavDirections actionBasicDetailsFragmentToIntroVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_basicDetailsFragment_to_introVideoFragment);
  }
}
