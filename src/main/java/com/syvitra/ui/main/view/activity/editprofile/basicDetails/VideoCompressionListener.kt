/*
 * Receives the outcome of one video compression and moves the BasicDetail screen on. On success it
 * stores the compressed file in the fragment and uploads it when a network is available. Otherwise
 * it hides the loader and shows a no-connection dialog. On failure or cancel it hides the loader
 * through the scope's main dispatcher and re-enables save and back.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import android.widget.Toast
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.syvitra.R
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Utilities
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoCompressionListener(
    private val path: String,
    private val detail: BasicDetail,
    private val destPath: String,
    private val scope: CoroutineScope
) : CompressionListener {

    override fun onStart() {
        Timber.e("video compress start")
        val file = File(path)

        // Integer division truncates: a 3,500,000-byte file gives 3417 KB, then 3 MB, so files
        // under 1 MB log as 0.
        val fileSizeInBytes = file.length()
        // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        val fileSizeInKB = fileSizeInBytes / 1024
        // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
        val fileSizeInMB = fileSizeInKB / 1024
        Timber.e("Original fileSizeInMB : $fileSizeInMB")
    }

    override fun onSuccess() {


        Timber.e("video compress success")
        // Guards the requireContext calls below, which throw once the fragment is detached.
        if (detail.isAdded) {
            detail.mVideoFile = File(destPath)

            if (CheckNetworkConnection.hasNetworkAvailable(detail.requireContext())) {
                // mVideoFile was assigned just above, so the non-null assertion holds here.
                detail.uploadFileToBE(detail.mVideoFile!!)
            } else {
                detail.binding.loaderOverlay.visibility = View.GONE

                Utilities.showCustomMessageDialog(
                    detail.requireContext(),
                    detail.requireContext().getString(R.string.no_internet_connection_found_check_your_connection)
                )
            }
        }
    }

    override fun onFailure(failureMessage: String) {
        Timber.e("failureMessage : $failureMessage")
        // Hiding the loader is posted to the main dispatcher of the scope that ValidatePostMedia
        // passed in.
        scope.launch(Dispatchers.Main) {
            HideLoaderAfterFailure(detail).run()
        }
        if (detail.isAdded) {
            Toast.makeText(detail.requireContext(), failureMessage, Toast.LENGTH_SHORT)
                .show()
        }

        // These run even when the fragment is detached; null controls are skipped.
        detail.save?.isEnabled = true
        detail.back?.isEnabled = true
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(percent: Float) {
    }

    override fun onCancelled() {
        Timber.e("onCancelled")
        scope.launch(Dispatchers.Main) {
            // Hides the loader the same way as on failure, but shows no message.
            HideLoaderAfterCancel(detail).run()
        }
        detail.save?.isEnabled = true
        detail.back?.isEnabled = true
    }

}
