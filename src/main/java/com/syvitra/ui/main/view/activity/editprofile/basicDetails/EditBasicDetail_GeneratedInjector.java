/*
 * Declares one method that accepts an EditBasicDetail so its members can be injected.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails;

public interface EditBasicDetail_GeneratedInjector {
  void injectEditBasicDetail(EditBasicDetail editBasicDetail);
}
