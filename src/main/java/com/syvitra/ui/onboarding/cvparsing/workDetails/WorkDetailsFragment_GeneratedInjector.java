/*
 * Declares the hook through which a WorkDetailsFragment receives its injected dependencies.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails;

public interface WorkDetailsFragment_GeneratedInjector {
  void injectWorkDetailsFragment(WorkDetailsFragment workDetailsFragment);
}
