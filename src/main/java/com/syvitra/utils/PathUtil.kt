package com.syvitra.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked media Uri into a file path, for the code that works on paths (the duration check,
 * the video compressor, the upload).
 */
object PathUtil {

    /**
     * A file Uri gives its own path. A content Uri gives the file behind it when the provider
     * names one that can be read; otherwise its content is copied into the cache directory and
     * that copy's path is returned.
     */
    fun getPath(context: Context?, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val resolver = (context ?: return uri.path ?: "").contentResolver
        var name: String? = null
        try {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val path = if (dataIndex >= 0) cursor.getString(dataIndex) else null
                    if (path != null && File(path).canRead()) return path
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) name = cursor.getString(nameIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val extension = name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            ?: resolver.getType(uri)?.substringAfter('/') ?: "tmp"
        val copy = File(context.cacheDir, "PICKED_" + System.currentTimeMillis() + "." + extension)
        resolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy.absolutePath
    }
}
