/*
 * Declares one method through which a PreferredLocationActivity has its members injected.
 */
package com.syvitra.ui.main.view.activity.prefferedlocation;

public interface PreferredLocationActivity_GeneratedInjector {
  void injectPreferredLocationActivity(PreferredLocationActivity preferredLocationActivity);
}
