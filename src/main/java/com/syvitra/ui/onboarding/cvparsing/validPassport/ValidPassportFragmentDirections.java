/*
 * Supplies the single navigation action that leaves the valid-passport screen for the intro-video
 * screen, carrying no arguments.
 */
package com.syvitra.ui.onboarding.cvparsing.validPassport;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class ValidPassportFragmentDirections {
  /**
   * The private constructor keeps this a static-only holder.
   */
  private ValidPassportFragmentDirections() {
  }

  public static NavDirections actionValidPassportFragmentToIntroVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_validPassportFragment_to_introVideoFragment);
  }
}
