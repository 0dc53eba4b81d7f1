/*
 * Builds argument-free navigation actions from the verification screen to three destinations: the
 * pledge screen, the email-edit dialog and the add-CV screen. Each call returns a new
 * ActionOnlyNavDirections wrapping one action ID from R, which a NavController can then follow.
 */
package com.syvitra.ui.onboarding.auth.verification;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class VerificationFragmentDirections {
  private VerificationFragmentDirections() {
  }

  public static NavDirections actionVerificationFragmentToPledgeFragment() {
    return new ActionOnlyNavDirections(R.id.action_verificationFragment_to_pledgeFragment);
  }

  public static NavDirections actionVerificationFragmentToEditEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_verificationFragment_to_editEmailFragment);
  }

  public static NavDirections actionVerificationFragmentToAddCvFragment() {
    return new ActionOnlyNavDirections(R.id.action_verificationFragment_to_addCvFragment);
  }
}
