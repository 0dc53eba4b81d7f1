/*
 * Declares the method Hilt calls to inject dependencies into a JobsListingFragment.
 */
package com.syvitra.ui.main.view.fragments.joblistNew;

public interface JobsListingFragment_GeneratedInjector {
  void injectJobsListingFragment(JobsListingFragment jobsListingFragment);
}
