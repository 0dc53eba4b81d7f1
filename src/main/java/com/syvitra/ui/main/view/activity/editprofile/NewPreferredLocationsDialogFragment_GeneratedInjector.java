/*
 * Declares the single method that takes a NewPreferredLocationsDialogFragment so its injectable
 * members can be filled.
 */
package com.syvitra.ui.main.view.activity.editprofile;

public interface NewPreferredLocationsDialogFragment_GeneratedInjector {
  void injectNewPreferredLocationsDialogFragment(
      NewPreferredLocationsDialogFragment newPreferredLocationsDialogFragment);
}
