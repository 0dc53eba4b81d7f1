/*
 * Declares one method that takes a ProfileDetailsFragment so its dependencies can be injected into
 * it.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails;

public interface ProfileDetailsFragment_GeneratedInjector {
  void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment);
}
