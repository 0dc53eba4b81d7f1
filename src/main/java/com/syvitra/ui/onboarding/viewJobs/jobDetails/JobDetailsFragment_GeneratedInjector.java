/*
 * Declares the hook through which a JobDetailsFragment receives its injected dependencies.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

public interface JobDetailsFragment_GeneratedInjector {
  void injectJobDetailsFragment(JobDetailsFragment jobDetailsFragment);
}
