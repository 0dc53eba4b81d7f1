/*
 * Hook that Hilt's component uses to fill the fields of SelectCountryLivingInFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin;

public interface SelectCountryLivingInFragment_GeneratedInjector {
  void injectSelectCountryLivingInFragment(SelectCountryLivingInFragment selectCountryLivingInFragment);
}
