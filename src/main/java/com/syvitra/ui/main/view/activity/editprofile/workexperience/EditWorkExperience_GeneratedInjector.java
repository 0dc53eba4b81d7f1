/*
 * One method that takes an EditWorkExperience so its injectable members can be set.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience;

public interface EditWorkExperience_GeneratedInjector {
  void injectEditWorkExperience(EditWorkExperience editWorkExperience);
}
