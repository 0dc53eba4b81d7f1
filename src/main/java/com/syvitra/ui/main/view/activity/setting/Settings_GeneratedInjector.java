/*
 * Declares the method that takes a Settings instance for member injection.
 */
package com.syvitra.ui.main.view.activity.setting;

public interface Settings_GeneratedInjector {
  void injectSettings(Settings settings);
}
