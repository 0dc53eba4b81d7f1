/*
 * Declares the single call the dependency container uses to inject the intro video upload
 * fragment.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo;

public interface IntroVideoUploadFragment_GeneratedInjector {
  void injectIntroVideoUploadFragment(IntroVideoUploadFragment introVideoUploadFragment);
}
