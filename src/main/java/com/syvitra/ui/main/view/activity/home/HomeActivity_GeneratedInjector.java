/*
 * Declares the hook through which a HomeActivity receives its injected members.
 */
package com.syvitra.ui.main.view.activity.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
