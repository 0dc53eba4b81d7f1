/*
 * Opens the file-selection dialog, tagged FileSelection, in the fragment's child fragment manager.
 * It passes true only when docsList is empty and false when it already holds documents.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import com.syvitra.ui.onboarding.cvparsing.addCv.FileSelectDialogFragment

internal class UploadedFilesFragmentPermissionGrantedAction(private val fragment: UploadedFilesFragment) {
    fun invoke() {
        if (this.fragment.docsList.size > 0) {
            FileSelectDialogFragment.newInstance(this.fragment, false).show(this.fragment.getChildFragmentManager(), "FileSelection")
        } else {
            FileSelectDialogFragment.newInstance(this.fragment, true).show(this.fragment.getChildFragmentManager(), "FileSelection")
        }
    }
}
