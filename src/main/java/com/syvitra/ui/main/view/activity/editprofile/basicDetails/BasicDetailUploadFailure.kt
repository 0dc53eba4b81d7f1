/*
 * Reports a failed upload as a toast, hides the loader and re-enables save and back.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import android.widget.Toast
import java.io.IOException

private suspend fun BasicDetail.showUploadFailure(e: IOException) {
    // A fragment that is not added gets no UI updates.
    if (!isAdded) return
    Toast.makeText(requireContext(), e.localizedMessage.toString(), Toast.LENGTH_SHORT).show()
    binding.loaderOverlay.visibility = View.GONE
    save?.isEnabled = true
    back?.isEnabled = true
}
