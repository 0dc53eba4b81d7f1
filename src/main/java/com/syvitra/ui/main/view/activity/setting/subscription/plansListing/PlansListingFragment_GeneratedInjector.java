/*
 * Declares one method through which a PlansListingFragment receives injected members.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing;

public interface PlansListingFragment_GeneratedInjector {
  void injectPlansListingFragment(PlansListingFragment plansListingFragment);
}
