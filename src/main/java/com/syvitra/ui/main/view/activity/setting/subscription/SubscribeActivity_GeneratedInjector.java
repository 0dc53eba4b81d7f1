/*
 * Declares one method that takes a SubscribeActivity for member injection.
 */
package com.syvitra.ui.main.view.activity.setting.subscription;

public interface SubscribeActivity_GeneratedInjector {
  void injectSubscribeActivity(SubscribeActivity subscribeActivity);
}
