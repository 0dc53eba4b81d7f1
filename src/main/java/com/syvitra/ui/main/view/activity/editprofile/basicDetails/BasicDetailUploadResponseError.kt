package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import android.widget.Toast
import okhttp3.Response

/**
 * Shows the HTTP response's status message in a toast, then hides the loader and re-enables save
 * and back.
 */
private suspend fun BasicDetail.showUploadResponseError(response: Response) {
    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    binding.loaderOverlay.visibility = View.GONE
    save?.isEnabled = true
    back?.isEnabled = true
}
