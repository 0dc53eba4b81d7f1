/*
 * Declares one method that takes an AddWorkExperienceFragment so its dependencies can be injected
 * into it.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails;

public interface AddWorkExperienceFragment_GeneratedInjector {
  void injectAddWorkExperienceFragment(AddWorkExperienceFragment addWorkExperienceFragment);
}
