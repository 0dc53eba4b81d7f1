/*
 * Declares the method Hilt calls to inject dependencies into a MyJobsFragment.
 */
package com.syvitra.ui.main.view.fragments.myJobs;

public interface MyJobsFragment_GeneratedInjector {
  void injectMyJobsFragment(MyJobsFragment myJobsFragment);
}
