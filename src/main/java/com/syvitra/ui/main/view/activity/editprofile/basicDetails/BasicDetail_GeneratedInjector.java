/*
 * Declares one method that accepts a BasicDetail for member injection.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails;

public interface BasicDetail_GeneratedInjector {
  void injectBasicDetail(BasicDetail basicDetail);
}
