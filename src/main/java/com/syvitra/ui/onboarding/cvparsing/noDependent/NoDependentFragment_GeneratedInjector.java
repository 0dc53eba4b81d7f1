/*
 * Declares the hook through which a no-dependent fragment receives its injected members.
 */
package com.syvitra.ui.onboarding.cvparsing.noDependent;

public interface NoDependentFragment_GeneratedInjector {
  void injectNoDependentFragment(NoDependentFragment noDependentFragment);
}
