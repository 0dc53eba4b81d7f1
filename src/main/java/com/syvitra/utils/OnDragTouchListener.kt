/*
 * Drags the given view, not necessarily the touched one, with the finger and keeps it inside its
 * parent. ACTION_DOWN stores the offset that each ACTION_MOVE reuses, and any other action returns
 * false, leaving that event unconsumed.
 */
package com.syvitra.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the user drag the view with a finger. The view stays inside its parent.
 */
class OnDragTouchListener(private val view: View) : View.OnTouchListener {

    private var dX = 0f
    private var dY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Example: view at x 100 and finger at raw 300 give dX -200, so a move to raw 350
                // puts the view at 150.
                dX = view.x - event.rawX
                dY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = view.parent as? View
                val maxX = ((parent?.width ?: 0) - view.width).coerceAtLeast(0).toFloat()
                val maxY = ((parent?.height ?: 0) - view.height).coerceAtLeast(0).toFloat()
                view.x = (event.rawX + dX).coerceIn(0f, maxX)
                view.y = (event.rawY + dY).coerceIn(0f, maxY)
            }
            else -> return false
        }
        return true
    }
}
