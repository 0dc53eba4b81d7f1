/*
 * Runnable that shows the status message of an unsuccessful OkHttp response as a short toast, then
 * hides the upload-done panel and re-enables the create-CV button, as the IOException path does.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.view.View
import android.widget.Toast
import okhttp3.Response

internal class UploadResponseFailureAction(private val fragment: UploadedFilesFragment, private val response: Response) : Runnable {

    override fun run() {
        Toast.makeText(fragment.requireContext(), response.message.toString(), Toast.LENGTH_SHORT).show()
        fragment.uploadedFilesBinding.clUploadDone.setVisibility(View.GONE)
        fragment.uploadedFilesBinding.tvCreateCv.setEnabled(true)
    }
}
