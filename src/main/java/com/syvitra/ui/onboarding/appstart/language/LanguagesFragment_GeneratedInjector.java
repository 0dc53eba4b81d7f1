package com.syvitra.ui.onboarding.appstart.language;

/**
 * Declares the one method a Dagger component implements to fill a LanguagesFragment's injected
 * fields.
 */
public interface LanguagesFragment_GeneratedInjector {
  void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
