/*
 * Declares the hook a Dagger component uses to inject AddCvFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.addCv;

public interface AddCvFragment_GeneratedInjector {
  void injectAddCvFragment(AddCvFragment addCvFragment);
}
