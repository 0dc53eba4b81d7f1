/*
 * Declares the single call the dependency container uses to inject the education details fragment.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails;

public interface AddEducationDetailsFragment_GeneratedInjector {
  void injectAddEducationDetailsFragment(AddEducationDetailsFragment addEducationDetailsFragment);
}
