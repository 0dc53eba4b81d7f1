/*
 * Provides the single navigation action from the uploaded-files screen to the build-profile
 * screen, with no arguments.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

public class UploadedFilesFragmentDirections {
  private UploadedFilesFragmentDirections() {
  }

  public static NavDirections actionUploadedFilesFragmentToBuildProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadedFilesFragment_to_buildProfileFragment);
  }
}
