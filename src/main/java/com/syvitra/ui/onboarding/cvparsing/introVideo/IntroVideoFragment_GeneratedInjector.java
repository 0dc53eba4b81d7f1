/*
 * Declares the hook through which an intro-video fragment receives its injected members.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo;

public interface IntroVideoFragment_GeneratedInjector {
  void injectIntroVideoFragment(IntroVideoFragment introVideoFragment);
}
