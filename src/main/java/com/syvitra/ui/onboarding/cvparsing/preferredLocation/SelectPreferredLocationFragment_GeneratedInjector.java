/*
 * Declares the hook a component uses to inject dependencies into a preferred-location fragment
 * instance.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation;

public interface SelectPreferredLocationFragment_GeneratedInjector {
  void injectSelectPreferredLocationFragment(SelectPreferredLocationFragment selectPreferredLocationFragment);
}
