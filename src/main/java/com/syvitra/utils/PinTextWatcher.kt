package com.syvitra.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Watches one box of a one-digit-per-box code. A digit entered moves the focus to the next box;
 * the button is enabled only while every box holds a digit, and the keyboard closes when the last
 * box is filled.
 */
class PinTextWatcher(
    private val index: Int,
    private val editTexts: Array<EditText>,
    private val button: View,
    private val activity: Activity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val allFilled = editTexts.all { it.text.isNotEmpty() }
        button.isEnabled = allFilled
        if (s.isNullOrEmpty()) return
        if (index < editTexts.size - 1) {
            editTexts[index + 1].requestFocus()
        } else if (allFilled) {
            editTexts[index].clearFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTexts[index].windowToken, 0)
        }
    }
}
