/*
 * Supplies the argument-free navigation action from the nationality screen to the birth-date
 * screen, for use with a NavController.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class SelectNationalityFragmentDirections {
  private SelectNationalityFragmentDirections() {
  }

  public static NavDirections actionSelectNationalityFragmentToSelectBirthDateFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectNationalityFragment_to_selectBirthDateFragment);
  }
}
