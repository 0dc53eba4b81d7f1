/*
 * Forwards to the graph-wide actions in SplashNavGraphDirections, so the job-details screen
 * reaches the job-details and login destinations with the same arguments those actions take.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

import com.syvitra.SplashNavGraphDirections;

public class JobDetailsFragmentDirections {
  private JobDetailsFragmentDirections() {
  }

  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(int itemId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(itemId);
  }

  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(String email,
      String password, String showLoginAndRegisterToFilterJobs) {
    // The three strings are passed through unchanged, so any handling of null is left to
    // SplashNavGraphDirections.
    return SplashNavGraphDirections.actionHomeToLogin(email, password, showLoginAndRegisterToFilterJobs);
  }
}
