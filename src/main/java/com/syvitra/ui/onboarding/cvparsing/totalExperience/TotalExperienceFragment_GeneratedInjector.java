/*
 * Declares the hook that injects dependencies into a TotalExperienceFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

public interface TotalExperienceFragment_GeneratedInjector {
  void injectTotalExperienceFragment(TotalExperienceFragment totalExperienceFragment);
}
