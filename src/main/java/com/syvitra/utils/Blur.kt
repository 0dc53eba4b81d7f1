/*
 * Glide bitmap transformation that shrinks the source by the sampling factor and then blurs the
 * small copy with a RenderScript blur intrinsic. transform draws the scaled source onto a pooled
 * bitmap and hands it to blur, which takes its radius from the constructor. toString, equals,
 * hashCode and updateDiskCacheKey depend only on radius and sampling. Glide therefore treats
 * transformations with the same pair as one cache entry and different pairs as distinct. BlurImage
 * is a separate helper with a fixed radius, and transform does not call it.
 */
package com.syvitra.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation

class Blur : BitmapTransformation {
    /**
     * Both fields are set only by the constructor. They control the blur strength, the output size
     * and the cache identity.
     */
    private var radius = 0
    private var sampling = 0

    /**
     * Constructor for Blur, uses given radius and sampling.
     * @param radius blurring radius
     * @param sampling down sampling rate
     */
    constructor(radius: Int, sampling: Int) {
        this.radius = radius
        this.sampling = sampling
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        // Takes a pooled bitmap at the source size divided by sampling, not outWidth x outHeight.
        // ARGB_8888 matches the U8_4 element the blur script uses.
        val bitmap: Bitmap = pool.get((toTransform.width / sampling).coerceAtLeast(1), (toTransform.height / sampling).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The drawing is shrunk to fit the bitmap. With sampling 4, a 400x400 source fills a
        // 100x100 bitmap.
        canvas.scale(1f / sampling.toFloat(), 1f / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        // Drawing at the origin with the filter flag smooths the downscale instead of picking
        // nearest pixels.
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // The result keeps the reduced size, for example 100x100 for a 400x400 source at sampling
        // 4.
        return blur(context, bitmap)
    }

    /**
     * Blurs at a fixed radius of 25, ignoring the radius field, into a new bitmap the size of the
     * input. On any exception it prints the stack trace and returns the input unchanged.
     */
    fun BlurImage(context: Context, input: Bitmap): Bitmap {
        try {
            val rsScript = RenderScript.create(context)
            val alloc = Allocation.createFromBitmap(rsScript, input)
            val theIntrinsic = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript))
            theIntrinsic.setRadius(25f)
            theIntrinsic.setInput(alloc)
            val result = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            val outAlloc = Allocation.createFromBitmap(rsScript, result)
            theIntrinsic.forEach(outAlloc)
            outAlloc.copyTo(result)
            rsScript.destroy()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return input
    }

    fun blur(ctx: Context?, image: Bitmap): Bitmap {
        // The factor 1.0 keeps the size, so the scaled copy of a 100x100 image is also 100x100.
        // outputBitmap is a second copy that receives the blurred pixels.
        val width = Math.round(image.width * 1.0).toInt()
        val height = Math.round(image.height * 1.0).toInt()
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        try {
            val rs = RenderScript.create(ctx)
            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
            val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
            // The clamp keeps the radius between 1 and 25, so radius 0 becomes 1 and radius 40
            // becomes 25.
            theIntrinsic.setRadius(radius.toFloat().coerceIn(1f, 25f))
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
            rs.destroy()
            return outputBitmap
        } catch (nde: NoClassDefFoundError) {
        }
        // Reached only after a NoClassDefFoundError, and the unblurred input is returned here.
        // Other exceptions propagate to the caller.
        return image
    }


    override fun toString(): String {
        return "Blur(radius=$radius, sampling=$sampling)"
    }

    /**
     * ID is not compared because a matching class already implies the same ID.
     */
    override fun equals(other: Any?): Boolean {
        return other is Blur && other.radius == radius && other.sampling == sampling
    }

    override fun hashCode(): Int {
        // With radius 25 and sampling 4 this adds 25000 + 40 = 25040 to the ID hash. Instances
        // that are equal under equals get equal hashes.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is ID followed by radius and sampling, so radius 25 with sampling 4 appends
        // "25,4".
        messageDigest.update((ID + radius + "," + sampling).toByteArray(CHARSET))
    }

    companion object {
        /**
         * Shared prefix for the hash and the disk cache key.
         */
        private const val ID = "jp.wasabeef.glide.transformations.BlurTransformation.1"
    }
}
