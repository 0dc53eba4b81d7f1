/*
 * Supplies the one navigation action from the birth-date screen to the gender-selection screen, as
 * a NavDirections with no arguments for a NavController.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class SelectBirthDateFragmentDirections {
  private SelectBirthDateFragmentDirections() {
  }

  public static NavDirections actionSelectBirthDateFragmentToSelectGenderFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectBirthDateFragment_to_selectGenderFragment);
  }
}
