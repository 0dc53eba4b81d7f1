/*
 * Declares the one method through which a GroupVideoCallActivity receives its injected members.
 */
package com.syvitra.ui.main.view.fragments.interview;

public interface GroupVideoCallActivity_GeneratedInjector {
  void injectGroupVideoCallActivity(GroupVideoCallActivity groupVideoCallActivity);
}
