package com.syvitra.ui.onboarding.auth.login;

/**
 * Declares the one method a Dagger component implements to fill a SigninFragment's injected
 * fields.
 */
public interface SigninFragment_GeneratedInjector {
  void injectSigninFragment(SigninFragment signinFragment);
}
