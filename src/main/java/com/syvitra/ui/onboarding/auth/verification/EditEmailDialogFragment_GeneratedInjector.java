/*
 * Declares the hook through which Hilt's component injects fields into EditEmailDialogFragment.
 */
package com.syvitra.ui.onboarding.auth.verification;

public interface EditEmailDialogFragment_GeneratedInjector {
  void injectEditEmailDialogFragment(EditEmailDialogFragment editEmailDialogFragment);
}
