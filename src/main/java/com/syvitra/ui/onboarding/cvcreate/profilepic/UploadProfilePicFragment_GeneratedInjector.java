/*
 * Declares the hook a component calls to inject an UploadProfilePicFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic;

public interface UploadProfilePicFragment_GeneratedInjector {
  void injectUploadProfilePicFragment(UploadProfilePicFragment uploadProfilePicFragment);
}
