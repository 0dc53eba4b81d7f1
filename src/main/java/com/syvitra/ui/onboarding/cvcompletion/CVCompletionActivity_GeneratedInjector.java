/*
 * Declares the hook through which Hilt's component injects fields into CVCompletionActivity.
 */
package com.syvitra.ui.onboarding.cvcompletion;

public interface CVCompletionActivity_GeneratedInjector {
  void injectCVCompletionActivity(CVCompletionActivity cVCompletionActivity);
}
