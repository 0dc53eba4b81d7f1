/*
 * Declares one method that takes a CVCreateActivity so its dependencies can be injected into it.
 */
package com.syvitra.ui.onboarding.cvcreate;

public interface CVCreateActivity_GeneratedInjector {
  void injectCVCreateActivity(CVCreateActivity cvCreateActivity);
}
