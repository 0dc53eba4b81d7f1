/*
 * Declares the hook through which Dagger injects the fields of an AddWorkExperienceFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience;

public interface AddWorkExperienceFragment_GeneratedInjector {
  void injectAddWorkExperienceFragment(AddWorkExperienceFragment addWorkExperienceFragment);
}
