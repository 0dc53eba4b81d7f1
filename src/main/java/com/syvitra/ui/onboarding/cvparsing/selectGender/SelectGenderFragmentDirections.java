/*
 * Supplies the argument-free navigation action that moves from the gender screen to the
 * country-of-residence screen, for use with a NavController.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class SelectGenderFragmentDirections {
  private SelectGenderFragmentDirections() {
  }

  public static NavDirections actionSelectGenderFragmentToSelectCountryLivinginFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectGenderFragment_to_selectCountryLivinginFragment);
  }
}
