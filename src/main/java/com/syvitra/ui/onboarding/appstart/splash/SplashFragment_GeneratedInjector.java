package com.syvitra.ui.onboarding.appstart.splash;

/**
 * Declares the one method a Dagger component implements to fill a SplashFragment's injected
 * fields.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
