/*
 * Declares the one method a Dagger component implements to fill a MyProfileFragment's injected
 * fields.
 */
package com.syvitra.ui.main.view.fragments.myprofile;

public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
