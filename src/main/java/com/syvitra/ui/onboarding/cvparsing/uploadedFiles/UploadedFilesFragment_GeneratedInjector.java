/*
 * Declares the hook that injects dependencies into an UploadedFilesFragment.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles;

public interface UploadedFilesFragment_GeneratedInjector {
  void injectUploadedFilesFragment(UploadedFilesFragment uploadedFilesFragment);
}
