/*
 * Declares the hook a Dagger component uses to inject HomeAddressFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.address;

public interface HomeAddressFragment_GeneratedInjector {
  void injectHomeAddressFragment(HomeAddressFragment homeAddressFragment);
}
