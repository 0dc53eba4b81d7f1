/*
 * Declares the hook a component calls to inject an AddLocationDetailsFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails;

public interface AddLocationDetailsFragment_GeneratedInjector {
  void injectAddLocationDetailsFragment(AddLocationDetailsFragment addLocationDetailsFragment);
}
