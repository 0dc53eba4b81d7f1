/*
 * Declares the hook a Dagger component implements to fill the injected fields of
 * TotalExperienceDialogFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.totalExperience;

public interface TotalExperienceDialogFragment_GeneratedInjector {
  void injectTotalExperienceDialogFragment(
      TotalExperienceDialogFragment totalExperienceDialogFragment);
}
