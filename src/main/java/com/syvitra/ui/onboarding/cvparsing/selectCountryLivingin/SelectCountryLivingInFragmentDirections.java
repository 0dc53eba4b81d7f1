/*
 * Supplies the navigation action that leaves the country-of-residence screen for the no-dependent
 * screen, as an argument-free NavDirections that a NavController can follow.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class SelectCountryLivingInFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * method.
   */
  private SelectCountryLivingInFragmentDirections() {
  }

  public static NavDirections actionSelectCountryLivinginFragmentToNoDependentFragmentt() {
    return new ActionOnlyNavDirections(R.id.action_selectCountryLivinginFragment_to_noDependentFragmentt);
  }
}
