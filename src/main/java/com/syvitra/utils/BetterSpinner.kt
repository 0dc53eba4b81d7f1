package com.syvitra.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * A drop-down field: it cannot be typed into, and a tap (or gaining focus) lists every item of
 * its adapter, whatever the current text.
 */
class BetterSpinner(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs) {

    init {
        inputType = InputType.TYPE_NULL
        keyListener = null
        isCursorVisible = false
        threshold = 0
    }

    override fun enoughToFilter(): Boolean = true

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && adapter != null && windowToken != null) {
            performFiltering("", 0)
            showDropDown()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && isEnabled && adapter != null) {
            if (isPopupShowing) {
                dismissDropDown()
            } else {
                requestFocus()
                performFiltering("", 0)
                showDropDown()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Filters on an empty text, so the list is never narrowed by what the field shows.
     */
    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        super.performFiltering("", keyCode)
    }
}
