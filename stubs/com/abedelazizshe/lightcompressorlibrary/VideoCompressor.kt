// Stand-in for LightCompressor's VideoCompressor (com.abedelazizshe.lightcompressorlibrary), which
// no registry here serves and no served package can replace: it does not compress; it copies
// srcPath to destPath and reports onStart then onSuccess (or onFailure) on the main thread.
// Kotlin because the callers pass named arguments.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

object VideoCompressor {
    fun start(
        context: Context?,
        uris: List<Uri>?,
        srcPath: String?,
        destPath: String?,
        listener: CompressionListener,
        quality: VideoQuality,
        isMinBitRateEnabled: Boolean,
        keepOriginalResolution: Boolean
    ) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        try {
            File(srcPath!!).copyTo(File(destPath!!), overwrite = true)
            main.post { listener.onSuccess() }
        } catch (e: Exception) {
            main.post { listener.onFailure(e.message ?: "Compression failed") }
        }
    }
}
