/*
 * Declares one method that takes a CongratsDialogFragment so its dependencies can be injected into
 * it.
 */
package com.syvitra.ui.onboarding.cvcreate;

public interface CongratsDialogFragment_GeneratedInjector {
  void injectCongratsDialogFragment(CongratsDialogFragment congratsDialogFragment);
}
