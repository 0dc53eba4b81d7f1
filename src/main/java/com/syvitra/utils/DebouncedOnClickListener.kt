package com.syvitra.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks arriving sooner than minimumIntervalMillis after the last
 * accepted one, so a double tap acts only once.
 */
abstract class DebouncedOnClickListener(private val minimumIntervalMillis: Long) :
    View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < minimumIntervalMillis) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
