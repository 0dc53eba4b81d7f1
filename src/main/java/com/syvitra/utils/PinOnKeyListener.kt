package com.syvitra.utils

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Delete pressed in an empty box of a one-digit-per-box code moves back to the previous box and
 * clears it.
 */
class PinOnKeyListener(
    private val index: Int,
    private val editTexts: Array<EditText>
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
            editTexts[index].text.isEmpty() && index > 0
        ) {
            editTexts[index - 1].setText("")
            editTexts[index - 1].requestFocus()
            return true
        }
        return false
    }
}
