/*
 * Declares the member-injection hook for ChooseLanguageFragment instances.
 */
package com.syvitra.ui.main.view.activity.setting.language;

public interface ChooseLanguageFragment_GeneratedInjector {
  void injectChooseLanguageFragment(ChooseLanguageFragment chooseLanguageFragment);
}
