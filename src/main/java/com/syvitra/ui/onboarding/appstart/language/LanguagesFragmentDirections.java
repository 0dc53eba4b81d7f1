/*
 * Collects the navigation actions that leave the language screen. Three take no arguments and wrap
 * a resource ID in ActionOnlyNavDirections. Two forward their parameters unchanged to
 * SplashNavGraphDirections, so code in this fragment needs only this class.
 */
package com.syvitra.ui.onboarding.appstart.language;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;
import com.syvitra.SplashNavGraphDirections;

public class LanguagesFragmentDirections {
  private LanguagesFragmentDirections() {
  }

  public static NavDirections actionLanguagesFragmentToIntroFragment() {
    return new ActionOnlyNavDirections(R.id.action_languagesFragment_to_IntroFragment);
  }

  public static NavDirections actionLanguagesFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_languagesFragment_to_registerFragment);
  }

  public static NavDirections actionLanguagesFragmentToSigninFragment() {
    return new ActionOnlyNavDirections(R.id.action_languagesFragment_to_signinFragment);
  }

  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(
      int jobId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(jobId);
  }

  /**
   * The three social strings are passed on in the same order, and null handling is left to
   * SplashNavGraphDirections.
   */
  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(
      String socialType, String socialEmail, String socialId) {
    return SplashNavGraphDirections.actionHomeToLogin(socialType, socialEmail, socialId);
  }
}
