/*
 * Declares the hook a Dagger component uses to inject BuildProfileFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.buildprofile;

public interface BuildProfileFragment_GeneratedInjector {
  void injectBuildProfileFragment(BuildProfileFragment buildProfileFragment);
}
