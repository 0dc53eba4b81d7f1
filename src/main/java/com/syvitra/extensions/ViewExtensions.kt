package com.syvitra.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * How long a view stays disabled after disableViewClickForSeconds, and the shortest gap between
 * two clicks that setOnSingleClickListener lets through.
 */
private const val CLICK_BLOCK_MILLIS = 1000L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Clicks that come within a second of the last accepted one are dropped, so a double tap runs the
 * action once.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= CLICK_BLOCK_MILLIS) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * Disables the view for a second, so repeated taps cannot start the same action twice. With dim
 * the view is also faded while it is disabled.
 */
fun View.disableViewClickForSeconds(dim: Boolean) {
    isEnabled = false
    if (dim) alpha = 0.5f
    postDelayed({
        isEnabled = true
        if (dim) alpha = 1f
    }, CLICK_BLOCK_MILLIS)
}

@JvmName("disableClickForSeconds")
fun disableViewClickForSeconds(view: View, dim: Boolean) = view.disableViewClickForSeconds(dim)

/**
 * A running spinner, shown as a text field's end icon while its dropdown list loads.
 */
fun Context.getProgressBarDrawable(): Drawable =
    CircularProgressDrawable(this).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        start()
    }

@JvmName("progressBarDrawableOf")
fun getProgressBarDrawable(context: Context): Drawable = context.getProgressBarDrawable()
