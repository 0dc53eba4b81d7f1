/*
 * Declares the method Hilt calls to inject dependencies into a JobDetailFragment.
 */
package com.syvitra.ui.main.view.fragments.job;

public interface JobDetailFragment_GeneratedInjector {
  void injectJobDetailFragment(JobDetailFragment jobDetailFragment);
}
