/*
 * Declares the hook through which an education-details fragment receives its injected members.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

public interface EducationDetailsFragment_GeneratedInjector {
  void injectEducationDetailsFragment(EducationDetailsFragment educationDetailsFragment);
}
