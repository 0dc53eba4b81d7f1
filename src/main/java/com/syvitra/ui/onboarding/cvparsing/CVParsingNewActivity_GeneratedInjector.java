/*
 * Declares the hook a Dagger component uses to inject CVParsingNewActivity.
 */
package com.syvitra.ui.onboarding.cvparsing;

public interface CVParsingNewActivity_GeneratedInjector {
  void injectCVParsingNewActivity(CVParsingNewActivity cVParsingNewActivity);
}
