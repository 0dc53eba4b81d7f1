/*
 * Collects the navigation actions that leave the splash screen. One argument-free action wraps a
 * resource ID in ActionOnlyNavDirections, and two forward unchanged to SplashNavGraphDirections.
 */
package com.syvitra.ui.onboarding.appstart.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;
import com.syvitra.SplashNavGraphDirections;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  /**
   * This action carries no arguments, so the destination receives an empty Bundle.
   */
  public static NavDirections actionSplashFragmentToLanguagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_languagesFragment);
  }

  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(
      int jobId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(jobId);
  }

  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(
      String socialType, String socialEmail, String socialId) {
    return SplashNavGraphDirections.actionHomeToLogin(socialType, socialEmail, socialId);
  }
}
