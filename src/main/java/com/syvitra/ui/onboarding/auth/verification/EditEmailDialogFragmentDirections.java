/*
 * Supplies the one navigation action that leaves the email-edit dialog for the verification
 * screen, as a NavDirections that carries no arguments.
 */
package com.syvitra.ui.onboarding.auth.verification;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class EditEmailDialogFragmentDirections {
  private EditEmailDialogFragmentDirections() {
  }

  public static NavDirections actionEditEmailFragmentToVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_editEmailFragment_to_verificationFragment);
  }
}
