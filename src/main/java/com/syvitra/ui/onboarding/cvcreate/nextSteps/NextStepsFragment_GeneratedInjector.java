/*
 * Declares the hook a component calls to inject a NextStepsFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.nextSteps;

public interface NextStepsFragment_GeneratedInjector {
  void injectNextStepsFragment(NextStepsFragment nextStepsFragment);
}
