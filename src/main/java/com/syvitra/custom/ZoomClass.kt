package com.syvitra.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView (the full-screen picture of a document) that can be pinched to zoom up to four
 * times and, while zoomed, dragged. The picture always covers the view; it never zooms out below
 * its normal size or moves past its edges.
 */
class ZoomClass(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** The zoom and pan, applied on top of the view's normal drawing. */
    private val zoomMatrix = Matrix()
    private val values = FloatArray(9)
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val zoom = currentZoom()
                val factor = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM) / zoom
                zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                keepInside()
                return true
            }
        })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepInside()
            }
            // The drag goes on from the finger that stays down.
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
                return true
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }

    private fun currentZoom(): Float {
        zoomMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /**
     * Moves the picture back so that the zoomed view still covers the whole view, then redraws.
     */
    private fun keepInside() {
        zoomMatrix.getValues(values)
        // minOf keeps the range valid when rounding leaves the zoom a hair below 1.
        val zoom = values[Matrix.MSCALE_X]
        val dx = values[Matrix.MTRANS_X].coerceIn(minOf(width * (1 - zoom), 0f), 0f) - values[Matrix.MTRANS_X]
        val dy = values[Matrix.MTRANS_Y].coerceIn(minOf(height * (1 - zoom), 0f), 0f) - values[Matrix.MTRANS_Y]
        zoomMatrix.postTranslate(dx, dy)
        invalidate()
    }

    private companion object {
        const val MAX_ZOOM = 4f
    }
}
