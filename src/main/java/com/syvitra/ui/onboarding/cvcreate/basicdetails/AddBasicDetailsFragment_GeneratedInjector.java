/*
 * Declares the single call the dependency container uses to inject the basic details fragment.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails;

public interface AddBasicDetailsFragment_GeneratedInjector {
  void injectAddBasicDetailsFragment(AddBasicDetailsFragment addBasicDetailsFragment);
}
