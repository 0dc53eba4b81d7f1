/*
 * Collects the navigation actions reachable from the add CV screen. Three are argument-free
 * actions built from resource ids, and two forward to SplashNavGraphDirections.
 */
package com.syvitra.ui.onboarding.cvparsing.addCv;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;
import com.syvitra.SplashNavGraphDirections;

public class AddCvFragmentDirections {
  private AddCvFragmentDirections() {
  }

  public static NavDirections actionPledgeFragmentToCvParsingGraph() {
    return new ActionOnlyNavDirections(R.id.action_pledgeFragment_to_cvParsingGraph);
  }

  public static NavDirections actionPledgeFragmentToCvCreateGraph() {
    return new ActionOnlyNavDirections(R.id.action_pledgeFragment_to_cvCreateGraph);
  }

  public static NavDirections actionAddCvFragmentToCvCreateNavGraph() {
    return new ActionOnlyNavDirections(R.id.action_addCvFragment_to_cv_create_nav_graph);
  }

  /**
   * The job id is passed straight through, and the returned action carries it as an argument.
   */
  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(int jobId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(jobId);
  }

  /**
   * The three strings are handed on in the same order they arrive, so callers must keep that
   * order.
   */
  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(String accessToken, String refreshToken,
      String id) {
    return SplashNavGraphDirections.actionHomeToLogin(accessToken, refreshToken, id);
  }
}
