/*
 * Declares the hook through which a ValidPassportFragment receives its injected dependencies.
 */
package com.syvitra.ui.onboarding.cvparsing.validPassport;

public interface ValidPassportFragment_GeneratedInjector {
  void injectValidPassportFragment(ValidPassportFragment validPassportFragment);
}
