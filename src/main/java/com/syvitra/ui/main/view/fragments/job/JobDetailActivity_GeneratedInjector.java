/*
 * Declares the method Hilt calls to inject dependencies into a JobDetailActivity.
 */
package com.syvitra.ui.main.view.fragments.job;

public interface JobDetailActivity_GeneratedInjector {
  void injectJobDetailActivity(JobDetailActivity jobDetailActivity);
}
