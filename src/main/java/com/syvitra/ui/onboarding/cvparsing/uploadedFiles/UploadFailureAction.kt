/*
 * Runnable that reports an upload IOException to the user as a short toast of its localized
 * message, then hides the upload-done panel and re-enables the create-CV button.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.view.View
import android.widget.Toast
import java.io.IOException

internal class UploadFailureAction(private val fragment: UploadedFilesFragment, private val e: IOException) : Runnable {

    override fun run() {
        Toast.makeText(fragment.requireContext(), e.getLocalizedMessage().toString(), Toast.LENGTH_SHORT).show()
        fragment.uploadedFilesBinding.clUploadDone.setVisibility(View.GONE)
        fragment.uploadedFilesBinding.tvCreateCv.setEnabled(true)
    }
}
