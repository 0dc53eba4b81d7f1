/*
 * Declares the hook through which Hilt's component injects fields into
 * AddEducationDetailsFragment.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails;

public interface AddEducationDetailsFragment_GeneratedInjector {
  void injectAddEducationDetailsFragment(
      AddEducationDetailsFragment addEducationDetailsFragment);
}
