/*
 * Declares one method that takes a ChangeLanguage so its members can be injected.
 */
package com.syvitra.ui.main.view.activity.setting.language;

public interface ChangeLanguage_GeneratedInjector {
  void injectChangeLanguage(ChangeLanguage changeLanguage);
}
