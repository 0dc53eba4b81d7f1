/*
 * Hook that Hilt's component uses to inject SelectGenderFragment's fields.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender;

public interface SelectGenderFragment_GeneratedInjector {
  void injectSelectGenderFragment(SelectGenderFragment selectGenderFragment);
}
