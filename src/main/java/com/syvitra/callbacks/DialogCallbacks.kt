/*
 * Callback invoked with a string when a submit button is clicked.
 */
package com.syvitra.callbacks

interface DialogCallbacks {
    fun submitButtonClicked(data : String)
}
