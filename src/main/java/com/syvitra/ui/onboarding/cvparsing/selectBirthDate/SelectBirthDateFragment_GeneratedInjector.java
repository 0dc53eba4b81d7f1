/*
 * Declares the hook a component uses to inject dependencies into a birth-date fragment.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate;

public interface SelectBirthDateFragment_GeneratedInjector {
  void injectSelectBirthDateFragment(SelectBirthDateFragment selectBirthDateFragment);
}
