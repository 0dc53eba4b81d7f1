/*
 * Declares the hook a component calls to inject a StepsScreenFragment.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen;

public interface StepsScreenFragment_GeneratedInjector {
  void injectStepsScreenFragment(StepsScreenFragment stepsScreenFragment);
}
