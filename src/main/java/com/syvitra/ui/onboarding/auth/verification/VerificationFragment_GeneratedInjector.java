/*
 * Declares the hook through which Hilt's component injects fields into VerificationFragment.
 */
package com.syvitra.ui.onboarding.auth.verification;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment verificationFragment);
}
