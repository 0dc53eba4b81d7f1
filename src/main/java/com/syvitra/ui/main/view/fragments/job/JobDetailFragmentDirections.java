/*
 * Wraps one navigation action id in a NavDirections object that carries no arguments, for passing
 * to a NavController.
 */
package com.syvitra.ui.main.view.fragments.job;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class JobDetailFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static method.
   */
  private JobDetailFragmentDirections() {
  }

  /**
   * Each call returns a new object holding just the action id.
   */
  public static NavDirections actionJobDetailFragmentToBottomSheetJobStatus() {
    return new ActionOnlyNavDirections(R.id.action_jobDetailFragment_to_bottomSheetJobStatus);
  }
}
