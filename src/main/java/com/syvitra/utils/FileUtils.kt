package com.syvitra.utils

import android.content.Context
import android.net.Uri

/**
 * File helpers for the documents the user picks.
 */
object FileUtils {

    /**
     * The local file path of a picked document, or "" without a Uri. See PathUtil.getPath.
     */
    fun getPath(context: Context, uri: Uri?): String =
        if (uri == null) "" else PathUtil.getPath(context, uri)
}
