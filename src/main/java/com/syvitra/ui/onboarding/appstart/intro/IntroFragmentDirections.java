/*
 * Collects the navigation actions that leave the intro screen. Three of them take no arguments and
 * just wrap a resource ID in ActionOnlyNavDirections. The other two forward unchanged to
 * SplashNavGraphDirections, so callers here reach every action through one class.
 */
package com.syvitra.ui.onboarding.appstart.intro;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;
import com.syvitra.SplashNavGraphDirections;

public class IntroFragmentDirections {
  private IntroFragmentDirections() {
  }

  public static NavDirections actionIntroFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_registerFragment);
  }

  public static NavDirections actionIntroFragmentToSigninFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_signinFragment);
  }

  public static NavDirections actionIntroFragmentToJoblistingFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_joblistingFragment);
  }

  /**
   * jobId is passed through as is, and any checking is left to SplashNavGraphDirections.
   */
  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(
      int jobId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(jobId);
  }

  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(
      String socialType, String socialEmail, String socialId) {
    return SplashNavGraphDirections.actionHomeToLogin(socialType, socialEmail, socialId);
  }
}
