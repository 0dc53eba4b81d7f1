/*
 * Checks a picked post media file and, for a video that passes, compresses it before upload. The
 * loader is shown first through the given scope's main dispatcher. The picker's result then either
 * routes to the too-long or too-short report, or for a video starts compression, whose outcome
 * VideoCompressionListener handles. The shared BasicDetail fragment carries the binding and the
 * save and back controls that each step updates.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.content.Context
import android.os.Environment
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.syvitra.utils.ImagePicker
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ValidatePostMedia(
    private val context: Context,
    private val path: String,
    private val mediaType: String,
    private val detail: BasicDetail
) {

    fun run(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            ShowVideoLoaderAnimation(detail).run()
        }

        // The picker's result string selects the branch: "max" reports too long, "min" reports too
        // short, and anything else continues below.
        if (ImagePicker().validatePostMediaData(context, path, mediaType) == "max") {

            scope.launch(Dispatchers.Main) {
                ReportVideoTooLong(detail).run()
            }


        } else if (ImagePicker().validatePostMediaData(context, path, mediaType) == "min") {

            scope.launch(Dispatchers.Main) {
                ReportVideoTooShort(detail).run()
            }
        } else {

            // Only media typed exactly "Video" is compressed; other types pass through with
            // nothing further done here.
            if (mediaType == "Video") {

                // Output goes to the public Downloads directory, named with the current time in
                // milliseconds, as in POST_VID_<millis>.mp4.
                val destPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .absolutePath + File.separator + "POST_VID_" + Calendar.getInstance().timeInMillis + ".mp4"
                Timber.e("path : $path")
                Timber.e("destPath : $destPath")
                // Compression runs asynchronously at low quality. The listener gets the source and
                // destination paths and this scope so it can report back on the main dispatcher.
                VideoCompressor.start(
                    null,
                    null,
                    path,
                    destPath,
                    VideoCompressionListener(path, detail, destPath, scope),
                    VideoQuality.LOW,
                    false,
                    false
                )
            }
        }


    }

}
