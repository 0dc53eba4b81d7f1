package com.syvitra.ui.onboarding.appstart;

/**
 * Declares the one method a Dagger component implements to inject a SplashActivity's members.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
