/*
 * Turns content Uris into local file paths and formats byte counts. getMediaPath first asks
 * MediaStore's DATA column for a path, and if that throws it copies the stream into a
 * timestamp-named file in the app data directory. getPathFromUri copies into a cache temp file
 * whose suffix comes from getVideoExtension, using the shared copy loop, and returns "" on I/O
 * failure.
 */
package com.syvitra.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

fun getMediaPath(context: Context, uri: Uri): String {
    val resolver = context.contentResolver
    val projection = arrayOf(MediaStore.Video.Media.DATA)
    var cursor: Cursor? = null
    try {
        cursor = resolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val columnIndexOrThrow = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            cursor.moveToFirst()
            // Only the first row is read; an empty cursor or a null column value throws here,
            // which lands in the copy fallback.
            return cursor.getString(columnIndexOrThrow)!!
        }
        // A null cursor returns "" without trying the copy.
        return ""
    } catch (e: Exception) {
        // Fall back to copying the content into the app's data directory
        val filePath = context.applicationInfo.dataDir + File.separator + System.currentTimeMillis()
        val file = File(filePath)
        resolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buf = ByteArray(4096)
                var len: Int
                while (true) {
                    len = inputStream.read(buf)
                    // read returns -1 at end of stream; the <= 0 test also stops on a zero-length
                    // read.
                    if (len <= 0) break
                    outputStream.write(buf, 0, len)
                }
            }
        }
        return file.absolutePath
    } finally {
        cursor?.close()
    }
}


fun getFileSize(size: Long): String {
    if (size <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // For example, 1536 gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so the result is
    // 1536/1024 = "1.5 KB", while 500 gives 0 and "500 B".
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

fun getPathFromUri(context: Context, uri: Uri): String {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    var compressed = true
    var compressedFile: File? = null
    try {
        val videoExtension = getVideoExtension(uri)
        inputStream = context.contentResolver.openInputStream(uri)
        // createTempFile puts a generated part between "compressor" and the suffix, such as
        // ".mov", inside cacheDir.
        compressedFile = File.createTempFile(
            "compressor",
            videoExtension,
            context.cacheDir
        )
        // The file is only removed at VM exit; until then the caller owns it.
        compressedFile.deleteOnExit()
        outputStream = FileOutputStream(compressedFile)
        if (inputStream != null) {
            copy(inputStream, outputStream)
        } else compressed = false
    } catch (e: IOException) {
        // A failure to open, create or copy clears compressed, so the caller gets "" instead of a
        // partial path.
        compressed = false
    } finally {
        try {
            inputStream?.close()
        } catch (e: IOException) {
        }
        try {
            outputStream?.close()
        } catch (e: IOException) {
            // A failed close of the output may leave data unwritten, so it also yields ""; a
            // failed close of the input is ignored.
            compressed = false
        }
    }
    return if (compressed && compressedFile != null) {
        compressedFile.path
    } else {
        ""
    }
}

private fun getVideoExtension(uriVideo: Uri): String {
    var extension: String? = null
    try {
        val imagePath = uriVideo.path
        // The text after the last dot is used only if that dot follows the last slash:
        // "/v/clip.mov" gives "mov", while "/a.b/clip" falls back to mp4.
        if (imagePath!!.lastIndexOf(".") > imagePath.lastIndexOf("/")) {
            extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
        }
    } catch (ignored: Exception) {
    }
    // A null path throws inside the try and is ignored, which also leads to the ".mp4" default
    // here.
    if (extension == null || extension.isEmpty()) {
        extension = "mp4"
    }
    return ".$extension"
}

@Throws(IOException::class)
private fun copy(inputStream: InputStream, outputStream: OutputStream) {
    val buffer = ByteArray(4096)
    var byteCount: Int
    // also stores the read count before it is compared with -1, and only that many bytes are
    // written per pass.
    while (inputStream.read(buffer).also { byteCount = it } != -1) {
        outputStream.write(buffer, 0, byteCount)
    }
    outputStream.flush()
}
