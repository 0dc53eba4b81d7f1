/*
 * Shows one walkthrough step as a full-window overlay added to the activity's decor view. show
 * inflates the bubble layout, fills its texts from the builder and wires the next button, skip
 * label and bubble body to dismiss and then report to the listener. Last it adds an Overlay that
 * holds the bubble. On each layout the Overlay finds the target's bounds and places the bubble
 * above or below them with an arrow. It draws the dim around those bounds before drawing its
 * children.
 */
package com.syvitra.custom.walkthrough

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.syvitra.R
import com.syvitra.databinding.ViewBubbleMessageBinding

/**
 * One step of the guiding walkthrough: the screen is dimmed except the target view, and the
 * view_bubble_message bubble stands next to it with an arrow pointing at it. The overlay takes
 * every touch, so the screen beneath cannot be used while the bubble is shown.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    enum class ArrowPosition { TOP, BOTTOM }

    /**
     * Set by show and cleared by dismiss, so a second dismiss finds null and does nothing.
     */
    private var overlay: View? = null

    internal fun show() {
        val activity = builder.activity
        val decorView = activity.window.decorView as ViewGroup
        // The root is not attached here: decorView only supplies layout params, and the Overlay
        // adds the root as its own child.
        val bubble = ViewBubbleMessageBinding.inflate(LayoutInflater.from(activity), decorView, false)
        bubble.tvHeading.showOrHide(builder.heading)
        bubble.tvSteps.showOrHide(builder.steps)
        bubble.textViewShowCaseTitle.showOrHide(builder.title)
        bubble.textViewShowCaseText.showOrHide(builder.description)
        bubble.tvSkip.visibility = if (builder.hideSkipBtn) View.GONE else View.VISIBLE
        bubble.btnLeave.text = builder.nextBtn ?: activity.getString(R.string.next)
        // dismiss runs before the listener, so a listener that shows the next step does so with
        // this overlay already gone.
        bubble.btnLeave.setOnClickListener {
            dismiss()
            builder.listener?.onCloseActionImageClick(this)
        }
        val onBubbleClick = View.OnClickListener {
            dismiss()
            builder.listener?.onBubbleClick(this)
        }
        bubble.tvSkip.setOnClickListener(onBubbleClick)
        bubble.root.setOnClickListener(onBubbleClick)
        overlay = Overlay(activity, bubble.root).also {
            // Added last, so it draws over the activity's content and receives touches first.
            decorView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    private fun TextView.showOrHide(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Covers the window: draws the dim around the target and the arrow, and places the bubble.
     */
    @SuppressLint("ViewConstructor")
    private inner class Overlay(context: Context, private val bubble: View) : FrameLayout(context) {
        private val density = resources.displayMetrics.density
        /**
         * The arrow is twice this wide and this tall; for example, density 2.0 gives 20 px.
         */
        private val arrowSize = 10 * density
        /** The target's bounds in this overlay's coordinates. */
        private val target = Rect()
        private val arrow = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            bubble.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
            val margin = (16 * density).toInt()
            addView(bubble, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // With no target the Rect stays empty at 0,0. dispatchDraw then dims the whole window,
            // the arrow path stays empty and the bubble stays at its layout position.
            val targetView = builder.targetView ?: return
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { targetView.getLocationInWindow(it) }
            // Subtracting the overlay's own window position puts the target in overlay
            // coordinates. For example, a target at (40, 300) with size 200 by 50, in an overlay
            // at (0, 0), gives 40, 300, 240, 350.
            target.set(there[0] - here[0], there[1] - here[1], 0, 0)
            target.right = target.left + targetView.width
            target.bottom = target.top + targetView.height
            val below = when (builder.arrowPosition) {
                ArrowPosition.TOP -> true
                ArrowPosition.BOTTOM -> false
                // Chosen automatically: a target whose centre lies in the upper half gets the
                // bubble below it, for example centerY 325 in a height of 2000.
                null -> target.centerY() < height / 2
            }
            val bubbleTop = if (below) target.bottom + arrowSize else target.top - arrowSize - bubble.height
            // maxOf keeps the range valid when the bubble is taller than the overlay, because
            // coerceIn throws when min exceeds max. The arrow below is built from this clamped y.
            bubble.y = bubbleTop.coerceIn(0f, maxOf(0f, (height - bubble.height).toFloat()))
            // The arrow's base lies on the bubble's edge, its tip at the target.
            val x = target.exactCenterX()
            val base = if (below) bubble.y else bubble.y + bubble.height
            val tip = if (below) base - arrowSize else base + arrowSize
            arrow.reset()
            arrow.moveTo(x - arrowSize, base)
            arrow.lineTo(x, tip)
            arrow.lineTo(x + arrowSize, base)
            arrow.close()
        }

        override fun dispatchDraw(canvas: Canvas) {
            // The four rectangles cover the areas above, below, left and right of the target and
            // leave the target undimmed; super then draws the bubble on top.
            paint.color = DIM_COLOR
            val w = width.toFloat()
            canvas.drawRect(0f, 0f, w, target.top.toFloat(), paint)
            canvas.drawRect(0f, target.bottom.toFloat(), w, height.toFloat(), paint)
            canvas.drawRect(0f, target.top.toFloat(), target.left.toFloat(), target.bottom.toFloat(), paint)
            canvas.drawRect(target.right.toFloat(), target.top.toFloat(), w, target.bottom.toFloat(), paint)
            paint.color = Color.WHITE
            canvas.drawPath(arrow, paint)
            super.dispatchDraw(canvas)
        }

        /**
         * Touches the bubble does not take: a tap on the target or on the dim is reported, and
         * nothing reaches the screen beneath.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                if (target.contains(event.x.toInt(), event.y.toInt())) {
                    builder.listener?.onTargetClick(this@BubbleShowCase)
                } else {
                    builder.listener?.onBackgroundDimClick(this@BubbleShowCase)
                }
            }
            // Returning true for ACTION_DOWN as well is what makes the later ACTION_UP of the
            // gesture arrive here.
            return true
        }
    }

    private companion object {
        /**
         * ARGB black with alpha 0x99. The literal is a Long because it exceeds Int.MAX_VALUE,
         * hence toInt.
         */
        const val DIM_COLOR = 0x99000000.toInt()
    }
}
