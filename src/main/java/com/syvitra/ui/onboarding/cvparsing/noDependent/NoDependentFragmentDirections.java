/*
 * Offers the single navigation action from the no-dependent screen to the preferred-location
 * screen. It carries no arguments, only the fixed action id.
 */
package com.syvitra.ui.onboarding.cvparsing.noDependent;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class NoDependentFragmentDirections {
  private NoDependentFragmentDirections() {
  }

  public static NavDirections actionNoDependentFragmentToSelectPreferredLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_noDependentFragment_to_selectPreferredLocationFragment);
  }
}
