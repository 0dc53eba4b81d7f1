package com.syvitra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

/**
 * Intents for taking or choosing pictures and videos, and reading the pictures they return. A
 * camera picture is written to one temporary file in the cache directory, shared through the
 * app's FileProvider (packageName + ".provider").
 */
class ImagePicker {

    /**
     * For "Video", "max" when it runs longer than a minute and "min" when shorter than ten
     * seconds. Anything else, including a video whose duration cannot be read, gives "".
     */
    fun validatePostMediaData(context: Context?, path: String, mediaType: String): String {
        if (mediaType != "Video") return ""
        val retriever = MediaMetadataRetriever()
        val durationMs = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
            null
        } finally {
            retriever.release()
        }
        return when {
            durationMs == null -> ""
            durationMs > MAX_VIDEO_DURATION_MS -> "max"
            durationMs < MIN_VIDEO_DURATION_MS -> "min"
            else -> ""
        }
    }

    companion object {

        private const val MAX_VIDEO_DURATION_MS = 60_000L
        private const val MIN_VIDEO_DURATION_MS = 10_000L
        private const val MAX_IMAGE_SIDE = 1600
        private const val TEMP_IMAGE_NAME = "tempImage.jpg"

        /**
         * A chooser between the camera and the gallery.
         */
        fun getPickImageIntent(context: Context): Intent =
            chooser(getGalleryImageIntent(context), clickPickImageIntent(context))

        /**
         * The camera, writing its picture to the temporary file.
         */
        fun clickPickImageIntent(context: Context): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = getTempFile(context)
            file.delete()
            try {
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } catch (e: IllegalArgumentException) {
                // Without the provider the camera returns only a thumbnail, in the "data" extra.
                Timber.e("e.localizedMessage : ${e.localizedMessage}")
            }
            return intent
        }

        fun getGalleryImageIntent(context: Context): Intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*")

        fun getMultiplePickImageIntent(context: Context): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        /**
         * A chooser between recording with the camera and picking from the gallery.
         */
        fun getVideo(context: Context): Intent =
            chooser(getGalleryVideo(context), captureVideo(context))

        /**
         * The camera, recording at most a minute.
         */
        fun captureVideo(context: Context): Intent =
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, (MAX_VIDEO_DURATION_MS / 1000).toInt())

        fun getGalleryVideo(context: Context): Intent =
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setType("video/*")

        /**
         * The picture returned to onActivityResult: from the gallery Uri when there is one,
         * otherwise the camera's thumbnail or its temporary file. It is scaled down to at most
         * MAX_IMAGE_SIDE pixels a side and turned upright. Null when cancelled or unreadable.
         */
        fun getImageFromResult(context: Context, resultCode: Int, data: Intent?): Bitmap? {
            if (resultCode != Activity.RESULT_OK) return null
            val uri = data?.data
            if (uri == null) {
                @Suppress("DEPRECATION")
                val thumbnail = data?.extras?.get("data") as? Bitmap
                if (thumbnail != null) return thumbnail
            }
            return decode(context, uri ?: Uri.fromFile(getTempFile(context)))
        }

        /**
         * The pictures of a multiple pick: every item of the clip data, or the single Uri.
         */
        fun getMultipleImageFromResult(
            context: Context,
            resultCode: Int,
            data: Intent?
        ): List<Bitmap>? {
            if (resultCode != Activity.RESULT_OK || data == null) return null
            val clipData = data.clipData
            val uris = if (clipData != null) {
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            } else {
                listOfNotNull(data.data)
            }
            return uris.mapNotNull { decode(context, it) }
        }

        fun rotateImage(bitmap: Bitmap?, angle: Float): Bitmap? {
            if (bitmap == null) return null
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        private fun getTempFile(context: Context) = File(context.cacheDir, TEMP_IMAGE_NAME)

        private fun chooser(first: Intent, second: Intent): Intent =
            Intent.createChooser(first, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(second))

        private fun decode(context: Context, uri: Uri): Bitmap? = try {
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            val orientation = resolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90F)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180F)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270F)
                else -> bitmap
            }
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
            null
        }
    }
}
