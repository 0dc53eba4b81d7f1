package com.syvitra.extensions

import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The file as an upload part, typed from its extension (octet-stream when it is unknown).
 */
fun File.asRequestBody(): RequestBody {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    return asRequestBody((mimeType ?: "application/octet-stream").toMediaTypeOrNull())
}
